/*
 * Shows one label row: the constructor inflates the label layout into this ConstraintLayout and
 * keeps its binding, and the paired model later writes text derived from data into
 * binding.textValue.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.R
import com.galrotro.rally.view.databinding.SgGenericContentLabelBinding

@ModelView
class GenericContentLabelView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Inflating with this as the root attaches the layout's children directly to this view, so
     * binding wraps views already in the hierarchy.
     */
    val binding = SgGenericContentLabelBinding.bind(
        layoutInflater().inflate(
            R.layout.sg_generic_content_label,
            this
        )
    )

    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemGeneric
}
