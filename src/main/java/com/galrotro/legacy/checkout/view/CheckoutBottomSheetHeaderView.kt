/*
 * Epoxy model view for a bottom sheet header. It inflates the header layout into itself and shows
 * the string resource passed through stringRes.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.widgets.GalroTroTextView

@ModelView
class CheckoutBottomSheetHeaderView : ConstraintLayout {

    @set:ModelProp
    var stringRes by SetterDelegate<Int>()

    private val primaryText: GalroTroTextView by findViewLazy(R.id.primary_text)

    constructor(context: Context) : super(context, null, 0)

    init {
        inflate(context, R.layout.sg_checkout_addons_dialog_header, this)
    }

    /**
     * Reads stringRes, so that property must be set before this runs.
     */
    fun onChanged() {
        primaryText.setText(stringRes)
    }

}
