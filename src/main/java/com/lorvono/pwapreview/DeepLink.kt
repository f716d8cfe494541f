package com.lorvono.pwapreview

import android.net.Uri

/**
 * pwapreview deep links.
 *
 * Two shapes:
 *  - `pwapreview://connect?url=<url>&display=standalone&bg=#ff8800&statusbar=dark&orientation=portrait`
 *      The appearance params are optional. Unknown params are ignored.
 *  - a bare URL, validated as a plain url field value.
 */
object DeepLink {
    const val SCHEME = "pwapreview"
    private const val COMMAND_CONNECT = "connect"

    private val DISPLAY_MODES = mapOf(
        "standalone" to DisplayMode.STANDALONE,
        "fullscreen" to DisplayMode.FULLSCREEN,
    )
    private val STATUS_BAR_ICONS = mapOf(
        "dark" to StatusBarIcons.DARK,
        "light" to StatusBarIcons.LIGHT,
    )
    /**
     * "auto" is the only link value whose name differs from its enum: it maps to SYSTEM.
     */
    private val ORIENTATIONS = mapOf(
        "auto" to ScreenOrientation.SYSTEM,
        "portrait" to ScreenOrientation.PORTRAIT,
        "landscape" to ScreenOrientation.LANDSCAPE,
    )

    /** Parses either shape into a check. Input that is not a pwapreview link is treated as a plain url field value. */
    fun parse(raw: String): LinkCheck {
        val trimmed = raw.trim()
        // A parse failure falls back to the plain url path.
        val uri = runCatching { Uri.parse(trimmed) }.getOrNull()
        return if (uri != null && uri.scheme?.lowercase() == SCHEME) {
            parse(uri)
        } else {
            plainUrl(trimmed)
        }
    }

    fun parse(uri: Uri): LinkCheck {
        // Any host other than connect is rejected outright; it never falls back to the plain url
        // path.
        if (uri.host?.lowercase() != COMMAND_CONNECT) {
            return LinkCheck.Rejected(R.string.err_link_unknown_command)
        }
        val url = uri.getQueryParameter("url")?.trim().orEmpty()
        if (url.isEmpty()) return LinkCheck.Rejected(R.string.err_link_missing_url)
        val check = UrlValidator.check(url)
        if (check is UrlCheck.Rejected) return LinkCheck.Rejected(check.messageRes)
        // The cast holds because a Rejected result has already returned on the line above.
        val validUrl = (check as UrlCheck.Ok).url

        // Validate each optional param strictly; unknown parameter names are ignored.
        val bg = uri.getQueryParameter("bg")?.trim()?.takeIf { it.isNotEmpty() }
        // An invalid bg rejects the whole link instead of just dropping the override, so a bad
        // color is never stored.
        if (bg != null && PwaRuntimeConfig.parseHexColor(bg) == null) {
            return LinkCheck.Rejected(R.string.err_link_bad_param)
        }
        // All three params are checked before the request is built, so a get() below only ever
        // sees an allowed key or null.
        for ((name, allowed) in listOf(
            "display" to DISPLAY_MODES,
            "statusbar" to STATUS_BAR_ICONS,
            "orientation" to ORIENTATIONS,
        )) {
            // Values are lower-cased first, so "Portrait" and "PORTRAIT" both match the "portrait"
            // key.
            val value = param(uri, name)
            if (value != null && value !in allowed) {
                return LinkCheck.Rejected(R.string.err_link_bad_param)
            }
        }

        return LinkCheck.Ok(
            ConnectRequest(
                url = validUrl,
                displayMode = param(uri, "display")?.let(DISPLAY_MODES::get),
                backgroundColor = bg,
                statusBarIcons = param(uri, "statusbar")?.let(STATUS_BAR_ICONS::get),
                orientation = param(uri, "orientation")?.let(ORIENTATIONS::get),
            ),
        )
    }

    private fun plainUrl(input: String): LinkCheck =
        when (val check = UrlValidator.check(input)) {
            is UrlCheck.Ok -> LinkCheck.Ok(ConnectRequest(url = check.url))
            is UrlCheck.Rejected -> LinkCheck.Rejected(check.messageRes)
        }

    /** Lower-cased, trimmed query param, or null when absent/blank. */
    private fun param(uri: Uri, name: String): String? =
        uri.getQueryParameter(name)?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
}
