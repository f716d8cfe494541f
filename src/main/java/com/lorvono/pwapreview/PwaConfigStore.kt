package com.lorvono.pwapreview

import android.content.Context
import android.content.SharedPreferences

/**
 * Persists the runtime configuration for each PWA.
 *
 * A configuration is bound to the origin of a PWA rather than the full URL. When no origin can
 * be derived from a URL, the configuration is stored under a shared default entry, which is
 * also used as fallback when nothing has been saved for an origin.
 */
class PwaConfigStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Configuration saved for the origin of [url], or the default one. */
    fun forUrl(url: String?): PwaRuntimeConfig {
        // A saved origin entry wins; with no origin or nothing saved for it, the default entry is
        // read, and with neither, fromJson yields the built-in defaults.
        val json = keyFor(url)?.let { prefs.getString(it, null) }
            ?: prefs.getString(KEY_DEFAULT, null)
        return PwaRuntimeConfig.fromJson(json)
    }

    fun save(url: String?, config: PwaRuntimeConfig) {
        // URLs without a derivable origin share the default entry, so saving one changes the
        // fallback every other PWA reads.
        prefs.edit().putString(keyFor(url) ?: KEY_DEFAULT, config.toJson()).apply()
    }

    /**
     * Applies [request]'s overrides onto the configuration the target PWA already has and saves
     * the result. Nothing is written when the request carries no overrides.
     */
    fun applyOverrides(request: ConnectRequest) {
        if (!request.hasOverrides()) return
        // Overrides are layered on the effective config, so a PWA with no entry of its own starts
        // from the default entry's values.
        save(request.url, request.applyTo(forUrl(request.url)))
    }

    /** The origin of [url] that configurations are scoped to, or null if it has none. */
    fun scopeOf(url: String?): String? = UrlValidator.originOf(url ?: "")

    /**
     * The prefix keeps origin keys apart from the default entry and from other data in the same
     * preferences file.
     */
    private fun keyFor(url: String?): String? = scopeOf(url)?.let { "origin:$it" }

    private companion object {
        const val PREFS = "pwa_preview"
        const val KEY_DEFAULT = "default_config"
    }
}
