package com.galrotro.mytickets.legacy.mvp

import com.galrotro.android.mvp.view.UIView

/**
 * Extends UIView, so it can be passed wherever a UIView is expected. The presenter renders each
 * distinct model, or the error that ended the model stream.
 */
interface MyTicketsView : UIView {
    fun render(model: MyTicketsViewModel)

    fun renderError(throwable: Throwable)
}
