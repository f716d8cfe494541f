/*
 * Lists the two display modes that a connect link's "display" parameter can select.
 */
package com.lorvono.pwapreview

enum class DisplayMode {
    STANDALONE,

    FULLSCREEN,
}
