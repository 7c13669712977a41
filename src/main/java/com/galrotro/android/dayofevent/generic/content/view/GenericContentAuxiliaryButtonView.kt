/*
 * Shows a full-width row of two auxiliary action buttons and reports their clicks to the listener.
 * The owning model sets data, contentContext and listener. Each button's click passes
 * contentContext and the action from its own half of the pair.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentAuxiliaryButtonBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class GenericContentAuxiliaryButtonView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(
    context,
    null,
    0
), GenericContentActionView {
    public val binding: SgGenericContentAuxiliaryButtonBinding =
        SgGenericContentAuxiliaryButtonBinding.inflate(layoutInflater(), this)

    @ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    public lateinit var data: Pair<GenericContent.Item.ItemAction?, GenericContent.Item.ItemAction?>

    @ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    public override lateinit var contentContext: GenericContentContext

    @CallbackProp
    public override var listener: GenericContentActionView.Listener? = null

    init {
        // The handlers read data and contentContext at click time, not at init, so they see the
        // latest bound values. A clicked button needs both set and its own ItemAction and action
        // non-null, or !! throws.
        binding.button1.setOnClickListener { listener?.onClick(contentContext, data.first!!.action!!) }
        binding.button2.setOnClickListener { listener?.onClick(contentContext, data.second!!.action!!) }
    }
}
