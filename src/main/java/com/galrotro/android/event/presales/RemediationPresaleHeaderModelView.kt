/*
 * ConstraintLayout row that inflates the presale header binding into itself during construction
 * and stores headerTitle as an Epoxy model prop through SetterDelegate.
 */
package com.galrotro.android.event.presales

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.databinding.ViewListingRemediationPresaleHeaderBinding

@ModelView
class RemediationPresaleHeaderModelView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    /**
     * Inflated with this view as parent while it is constructed, so the child views exist before
     * any prop setter runs.
     */
    val layout = ViewListingRemediationPresaleHeaderBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    var headerTitle: String by SetterDelegate<String>()
}
