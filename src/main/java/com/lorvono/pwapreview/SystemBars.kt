package com.lorvono.pwapreview

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the view's content clear of the system bars and the keyboard.
 *
 * The view keeps the padding it had when this was called and gains the insets on top of it.
 */
fun View.padForSystemBars() {
    // Captured once, before any insets are applied, so repeated inset dispatches add to the
    // original padding instead of accumulating.
    val baseLeft = paddingLeft
    val baseTop = paddingTop
    val baseRight = paddingRight
    val baseBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        // The IME counts too, so content stays above the keyboard.
        val bars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime(),
        )
        view.setPadding(
            baseLeft + bars.left,
            baseTop + bars.top,
            baseRight + bars.right,
            baseBottom + bars.bottom,
        )
        // Insets are returned unconsumed so child views still receive them.
        insets
    }
}
