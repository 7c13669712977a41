/*
 * Declares a navigation contract that opens the help center for a given Configuration.
 */
package com.galrotro.android.support.platform

interface HelpCenterNavigator {

    enum class ShowHelpCenterUiOrigin {
        EVENT_TICKETS
    }

    fun showHelpCenter(configuration: Configuration)
}
