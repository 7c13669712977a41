package com.galrotro.android.support.platform

/**
 * Where the user opened support from. The declaration order is the order of the help UI origins
 * that callers map these to by ordinal.
 */
public enum class SupportOrigin {
    SETTINGS,
    EVENT_TICKETS,
    EVENT_TICKETS_HELP_PILL,
}
