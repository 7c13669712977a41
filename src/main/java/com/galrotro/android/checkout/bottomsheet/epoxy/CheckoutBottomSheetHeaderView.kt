/*
 * Header row that inflates its layout into itself and shows the text of a string resource.
 */
package com.galrotro.android.checkout.bottomsheet.epoxy

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.SetterDelegate

class CheckoutBottomSheetHeaderView constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    @get:StringRes
    var stringRes: Int by SetterDelegate<Int>()

    private val primaryText: GalroTroTextView by findViewLazy<GalroTroTextView>(R.id.primary_text)

    init {
        ViewGroup.inflate(context, R.layout.view_checkout_add_on_header, this)
    }

    /**
     * Call after stringRes is set. In this view only this call copies stringRes into primaryText,
     * so a later change to stringRes needs another call.
     */
    fun onChanged() {
        primaryText.setText(stringRes)
    }
}
