package com.galrotro.android.support

/**
 * Bundle of configuration info for setting up zendesk
 */
data class ZendeskConfig(
    /**
     * Account key for enabling live chat
     */
    val accountKey: String,

    /**
     * Whether chat is always enabled
     */
    val alwaysEnableChat: Boolean = false,

    /**
     * Configuration URL for the help center fragment
     */
    val url: String,

    /**
     * Config param for help center fragment
     */
    val appId: String,

    /**
     * Config param for help center fragment
     */
    val clientId: String,

    /**
     * Whether or not zendesk logging (to logcat) is enabled
     */
    val loggingEnabled: Boolean
)
