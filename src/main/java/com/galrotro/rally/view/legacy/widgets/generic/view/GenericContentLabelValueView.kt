/*
 * A ConstraintLayout row that shows a label and a value. It inflates its binding into itself and
 * holds the content context, generic item and listener that its model sets. It fills in no text
 * itself, because the model's handlePostBind reads data and binding and sets the label and value.
 * No click handler is installed, so listener is never called from this class.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.databinding.SgGenericContentLabelValueBinding
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

@ModelView
class GenericContentLabelValueView(context: Context) : ConstraintLayout(context, null, 0), GenericContentActionView {
    val binding: SgGenericContentLabelValueBinding

    @set:ModelProp
    override lateinit var contentContext: GenericContentContext

    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemGeneric

    @set:CallbackProp
    override var listener: GenericContentActionView.Listener? = null

    init {
        binding = SgGenericContentLabelValueBinding.inflate(layoutInflater(), this)
    }
}
