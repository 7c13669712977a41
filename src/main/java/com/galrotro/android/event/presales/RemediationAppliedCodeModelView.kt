/*
 * Holds one applied code for a list row built from a constraint layout that inflates its view
 * binding into itself when constructed. The Epoxy model sets the code through a SetterDelegate
 * property, then reads it back in its post-bind step to fill the row's text.
 */
package com.galrotro.android.event.presales

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.android.databinding.ViewListingRemediationAppliedCodeBinding

@ModelView
class RemediationAppliedCodeModelView @JvmOverloads constructor(context: Context) : ConstraintLayout(context, null, 0) {

    val layout: ViewListingRemediationAppliedCodeBinding = ViewListingRemediationAppliedCodeBinding.inflate(layoutInflater(), this)

    /**
     * The model's bind sets this before its handlePostBind reads it to fill the title and body
     * views.
     */
    @set:ModelProp var appliedCode: AppliedCode by SetterDelegate()
}
