package com.lorvono.pwapreview

import androidx.annotation.StringRes

/** Outcome of parsing an incoming link into a connection request. */
sealed class LinkCheck {
    /**
     * The request's url has already passed UrlValidator, and any overrides have been checked
     * against the allowed values.
     */
    data class Ok(val request: ConnectRequest) : LinkCheck()

    /** @param messageRes string resource describing why the link was rejected */
    data class Rejected(@StringRes val messageRes: Int) : LinkCheck()
}
