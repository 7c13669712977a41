/*
 * Holds the "continue with code" row: a constraint layout that inflates its view binding into
 * itself when constructed. It keeps a click callback set through a SetterDelegate property, which
 * a generated model assigns when it binds the row.
 */
package com.galrotro.android.event.presales

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.databinding.ViewListingRemediationContinueWithCodeBinding

@ModelView
class RemediationContinueWithCodeModelView @JvmOverloads constructor(context: Context) : ConstraintLayout(context, null, 0) {

    val layout: ViewListingRemediationContinueWithCodeBinding = ViewListingRemediationContinueWithCodeBinding.inflate(layoutInflater(), this)

    /**
     * Takes the clicked View, which matches the shape RemediationContinueClickListener wraps.
     */
    @set:ModelProp var listener: (View) -> Unit by SetterDelegate()
}
