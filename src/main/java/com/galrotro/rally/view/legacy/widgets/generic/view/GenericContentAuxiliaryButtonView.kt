/*
 * Shows a full-width pair of buttons whose clicks pass their generic-content actions to a
 * listener, together with the current content context. An Epoxy model sets data, contentContext
 * and listener, and it styles both buttons after bind. Both data and contentContext are lateinit,
 * so they must be set before a click reaches a handler.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.databinding.SgGenericContentAuxiliaryButtonBinding
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenericContentAuxiliaryButtonView(
    context: Context,
) : ConstraintLayout(context, null, 0), GenericContentActionView {

    /**
     * The layout is inflated with this view as its parent, so the buttons exist from construction.
     */
    val binding: SgGenericContentAuxiliaryButtonBinding =
        SgGenericContentAuxiliaryButtonBinding.inflate(layoutInflater(), this)

    /**
     * The first action drives button1 and the second drives button2, and either one may be null.
     */
    @set:ModelProp
    lateinit var data: Pair<GenericContent.Item.ItemAction?, GenericContent.Item.ItemAction?>

    @set:ModelProp
    override lateinit var contentContext: GenericContentContext

    /**
     * The listener starts as null, so clicks do nothing until the model sets one.
     */
    @set:CallbackProp
    override var listener: GenericContentActionView.Listener? = null

    /**
     * Handlers read data and contentContext at click time, so they follow the latest bind. A
     * click on a button whose action is null does nothing.
     */
    init {
        binding.button1.setOnClickListener {
            data.first?.action?.let { listener?.onClick(contentContext, it) }
        }
        binding.button2.setOnClickListener {
            data.second?.action?.let { listener?.onClick(contentContext, it) }
        }
    }
}
