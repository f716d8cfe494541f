/*
 * Holds one page's display settings and converts them to and from a JSON string. toJson stores
 * enum names and a JSON null for an unset colour. fromJson reads them back with enumOrDefault, so
 * a missing, unknown or differently cased name falls back to that field's default. parseHexColor
 * turns the stored colour into an ARGB int for callers.
 */
package com.lorvono.pwapreview

import org.json.JSONObject

/**
 * The runtime controllable configuration of a single PWA page.
 */
data class PwaRuntimeConfig(
    val displayMode: DisplayMode = DisplayMode.STANDALONE,
    /** A `#RGB`/`#RRGGBB`/`#AARRGGBB` colour, or null for the platform default. */
    val backgroundColor: String? = null,
    val statusBarIcons: StatusBarIcons = StatusBarIcons.DARK,
    val orientation: ScreenOrientation = ScreenOrientation.SYSTEM,
) {
    fun backgroundColorInt(): Int? = parseHexColor(backgroundColor)

    fun toJson(): String = JSONObject()
        .put(KEY_DISPLAY_MODE, displayMode.name)
        .put(KEY_BACKGROUND, backgroundColor ?: JSONObject.NULL)
        .put(KEY_STATUS_ICONS, statusBarIcons.name)
        .put(KEY_ORIENTATION, orientation.name)
        .toString()

    companion object {
        private const val KEY_DISPLAY_MODE = "displayMode"
        private const val KEY_BACKGROUND = "backgroundColor"
        private const val KEY_STATUS_ICONS = "statusBarIcons"
        private const val KEY_ORIENTATION = "orientation"

        fun fromJson(raw: String?): PwaRuntimeConfig {
            // Null, empty or malformed input gives an all-default config instead of throwing.
            val json = runCatching { JSONObject(raw.orEmpty()) }.getOrNull() ?: return PwaRuntimeConfig()
            return PwaRuntimeConfig(
                displayMode = enumOrDefault(json.optString(KEY_DISPLAY_MODE), DisplayMode.STANDALONE),
                backgroundColor = if (json.isNull(KEY_BACKGROUND)) null
                else json.optString(KEY_BACKGROUND).takeIf { it.isNotBlank() },
                statusBarIcons = enumOrDefault(json.optString(KEY_STATUS_ICONS), StatusBarIcons.DARK),
                orientation = enumOrDefault(json.optString(KEY_ORIENTATION), ScreenOrientation.SYSTEM),
            )
        }

        /**
         * Parses a `#RGB`, `#RRGGBB` or `#AARRGGBB` hex colour into an ARGB int; anything else
         * yields null.
         */
        fun parseHexColor(raw: String?): Int? {
            val digits = raw?.trim()?.removePrefix("#").orEmpty()
            // Upper-case digits pass because each character is lowercased before the check.
            if (digits.isEmpty() || digits.any { it.lowercaseChar() !in HEX_DIGITS }) return null
            val expanded = when (digits.length) {
                // Each digit is doubled, so F0A becomes FF00AA.
                3 -> digits.flatMap { listOf(it, it) }.joinToString("")
                6, 8 -> digits
                else -> return null
            }
            val value = expanded.toLong(16)
            // Six digits get full alpha, so FF00AA becomes 0xFFFF00AA. Eight digits keep their own
            // alpha, and toInt keeps the low 32 bits, so 80FFFFFF becomes a negative Int.
            return if (expanded.length == 8) value.toInt() else (0xFF000000L or value).toInt()
        }

        // optString returns an empty string for a missing key, which matches no constant and so
        // yields fallback.
        private inline fun <reified T : Enum<T>> enumOrDefault(name: String?, fallback: T): T =
            enumValues<T>().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: fallback

        private const val HEX_DIGITS = "0123456789abcdef"
    }
}
