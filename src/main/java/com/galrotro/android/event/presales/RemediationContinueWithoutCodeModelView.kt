/*
 * Holds the row for continuing without a code. It is a constraint layout that inflates its binding
 * into itself at construction. It carries two Epoxy model properties, the skip text and a click
 * callback, both stored through SetterDelegate.
 */
package com.galrotro.android.event.presales

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.databinding.ViewListingRemediationContinueBinding

@ModelView
class RemediationContinueWithoutCodeModelView @JvmOverloads constructor(context: Context) : ConstraintLayout(context, null, 0) {

    val layout: ViewListingRemediationContinueBinding = ViewListingRemediationContinueBinding.inflate(layoutInflater(), this)

    @set:ModelProp var skipRemediationText: String by SetterDelegate()

    @set:ModelProp var listener: (View) -> Unit by SetterDelegate()
}
