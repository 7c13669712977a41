package com.galrotro.android.support.ui

import com.galrotro.java.tracker.TrackerAction

/**
 * Tracker events of the support-info screens, grouped by the screen they are sent from.
 */
public object GlobalSupportInfoSdkAnalyticsEvents {
    public object MenuSettings {
        /**
         * The dialer was opened for a support phone number from the settings menu.
         */
        public object SupportInfoCallOpen : TrackerAction {
            override val actionName: String = "support_info:call:open"

            override fun buildEventProperties(): Map<String, *> = mapOf("ui_origin" to "menu_settings")

            override fun validate() {}
        }
    }
}
