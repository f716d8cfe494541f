package com.lorvono.pwapreview

import java.net.InetAddress
import java.net.URI

/**
 * Checks what the user typed, scanned or linked before anything is loaded.
 *
 * Input without a scheme is taken as plain http, since dev servers speak it. Plain http is
 * allowed only to local hosts, judged by the host's text alone (no DNS lookup); https may go
 * anywhere.
 */
object UrlValidator {
    /** A scheme before the colon, unless what follows is a port, as in `localhost:3000/app`. */
    private val SCHEME = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:(?!\\d+([/?#]|$))")
    private val IPV4 = Regex("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$")

    fun check(raw: String): UrlCheck {
        val input = raw.trim()
        if (input.isEmpty()) return UrlCheck.Rejected(R.string.err_empty)
        val text = if (SCHEME.containsMatchIn(input)) input else "http://$input"
        val uri = runCatching { URI(text) }.getOrNull()
            ?: return UrlCheck.Rejected(R.string.err_malformed)
        val scheme = uri.scheme.lowercase()
        if (scheme != "http" && scheme != "https") return UrlCheck.Rejected(R.string.err_scheme)
        val host = uri.host?.takeIf { it.isNotEmpty() }
            ?: return UrlCheck.Rejected(R.string.err_no_host)
        if (scheme == "http" && !isLocal(host.lowercase())) {
            return UrlCheck.Rejected(R.string.err_public_http)
        }
        return UrlCheck.Ok(scheme + text.substring(uri.scheme.length))
    }

    /** `scheme://host[:port]` of an http(s) URL, lower-cased, or null when it has none. */
    fun originOf(url: String): String? {
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
        val scheme = uri.scheme?.lowercase()?.takeIf { it == "http" || it == "https" } ?: return null
        val host = uri.host?.takeIf { it.isNotEmpty() } ?: return null
        val port = if (uri.port == -1) "" else ":${uri.port}"
        return "$scheme://$host$port".lowercase()
    }

    private fun isLocal(host: String): Boolean {
        if (host == "localhost" || host.endsWith(".local")) return true
        val address = when {
            // IPv6 literals come bracketed from URI; a literal is parsed without any lookup.
            host.startsWith("[") -> InetAddress.getByName(host)
            else -> IPV4.find(host)?.groupValues?.drop(1)?.map { it.toInt() }
                ?.takeIf { octets -> octets.all { it <= 255 } }
                ?.let { octets -> InetAddress.getByAddress(ByteArray(4) { octets[it].toByte() }) }
        } ?: return false
        return address.isLoopbackAddress || address.isSiteLocalAddress || address.isLinkLocalAddress
    }
}
