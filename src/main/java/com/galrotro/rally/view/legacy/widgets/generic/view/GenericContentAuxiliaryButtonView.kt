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

    val binding: SgGenericContentAuxiliaryButtonBinding =
        SgGenericContentAuxiliaryButtonBinding.inflate(layoutInflater(), this)

    /**
     * first drives button1 and second drives button2; either half may be null.
     */
    @set:ModelProp
    lateinit var data: Pair<GenericContent.Item.ItemAction?, GenericContent.Item.ItemAction?>

    @set:ModelProp
    override lateinit var contentContext: GenericContentContext

    @set:CallbackProp
    override var listener: GenericContentActionView.Listener? = null

    /**
     * Handlers read data and contentContext at click time, so they follow the latest bind. The
     * `!!` requires that a button is only clicked while its action is non-null.
     */
    init {
        binding.button1.setOnClickListener {
            listener?.onClick(contentContext, data.first!!.action!!)
        }
        binding.button2.setOnClickListener {
            listener?.onClick(contentContext, data.second!!.action!!)
        }
    }
}
