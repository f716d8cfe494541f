/*
 * A URL check's outcome: the accepted URL, or a rejection message string resource.
 */
package com.lorvono.pwapreview

import androidx.annotation.StringRes

sealed class UrlCheck {
    data class Ok(val url: String) : UrlCheck()
    data class Rejected(@StringRes val messageRes: Int) : UrlCheck()
}
