package com.galrotro.android.ui.presenter.startup

import com.galrotro.android.deeplink.data.DeeplinkUri
import com.galrotro.android.mvp.view.UIView

/**
 * The presenter casts this to BaseStartupActivity, so implementations must be that activity.
 */
interface StartupUiView : UIView {
    /**
     * Opens root discovery and closes the startup screen.
     */
    fun startDiscoveryActivity()

    /**
     * Opens the screen that handles [link] and closes the startup screen.
     */
    fun startActivityThenFinishCurrent(link: DeeplinkUri.AvailableLink)
}
