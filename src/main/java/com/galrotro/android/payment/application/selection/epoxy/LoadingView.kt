/*
 * Shows the loading layout as an Epoxy model view with no props or callbacks, centering the
 * inflated content inside this LinearLayout.
 */
package com.galrotro.android.payment.application.selection.epoxy

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView
import com.galrotro.android.payment.application.R

@ModelView
class LoadingView(context: Context) : LinearLayout(context, null, 0) {

    init {
        gravity = Gravity.CENTER
        inflate(context, R.layout.sg_view_payment_selection_loading, this)
    }
}
