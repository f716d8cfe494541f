package com.lorvono.pwapreview

/**
 * One validated connection request: the destination plus any appearance overrides
 * attached to the link. Anything left `null` means "use the stored value".
 */
data class ConnectRequest(
    val url: String,
    val displayMode: DisplayMode? = null,
    val backgroundColor: String? = null,
    val statusBarIcons: StatusBarIcons? = null,
    val orientation: ScreenOrientation? = null,
) {
    /** True when this request carries anything beyond a bare url. */
    fun hasOverrides(): Boolean =
        displayMode != null || backgroundColor != null || statusBarIcons != null || orientation != null

    /** The runtime config to use for this connection: stored settings with any overrides laid on top. */
    fun applyTo(stored: PwaRuntimeConfig): PwaRuntimeConfig = stored.copy(
        displayMode = displayMode ?: stored.displayMode,
        backgroundColor = backgroundColor ?: stored.backgroundColor,
        statusBarIcons = statusBarIcons ?: stored.statusBarIcons,
        orientation = orientation ?: stored.orientation,
    )
}
