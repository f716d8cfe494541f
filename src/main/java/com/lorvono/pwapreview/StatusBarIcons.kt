package com.lorvono.pwapreview

/** Which glyph colour the status bar shows. */
enum class StatusBarIcons(val lightSystemBars: Boolean) {
    /** Dark icons, for a light status bar. */
    DARK(true),

    /** Light icons, for a dark status bar. */
    LIGHT(false),
}
