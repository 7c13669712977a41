package com.galrotro.mytickets.legacy.mvp

import com.galrotro.android.mvp.view.UIView

/**
 * Extends UIView, so it can be passed wherever a UIView is expected.
 */
interface MyTicketsView : UIView
