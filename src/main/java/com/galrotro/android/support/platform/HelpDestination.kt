package com.galrotro.android.support.platform

/**
 * Where a help request is sent: the in-app native help chat or the contact support sheet.
 */
public enum class HelpDestination {
    NATIVE_CHAT,
    CONTACT_SUPPORT,
}
