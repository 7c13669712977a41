package com.galrotro.android.support.platform

import com.galrotro.java.tracker.TsmEnumUserHelpUiOrigin

/**
 * The help UI origin that help-click tracking reports for this support origin.
 */
public fun SupportOrigin.toHelpUiOrigin(): TsmEnumUserHelpUiOrigin = when (this) {
    SupportOrigin.SETTINGS -> TsmEnumUserHelpUiOrigin.ACCOUNT_SETTINGS
    SupportOrigin.EVENT_TICKETS -> TsmEnumUserHelpUiOrigin.EVENT_TICKETS
    SupportOrigin.EVENT_TICKETS_HELP_PILL -> TsmEnumUserHelpUiOrigin.EVENT_TICKETS_HELP_PILL
}
