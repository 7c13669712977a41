package com.galrotro.android.ui.presenter.startup

import com.galrotro.android.mvp.view.UIView

/**
 * The presenter casts this to BaseStartupActivity, so implementations must be that activity.
 */
interface StartupUiView : UIView
