/*
 * A full-width, wrap-height paragraph row that inflates its layout into itself and holds one
 * generic content item; GenericContentParagraphViewModel_ sets data and then writes the textValue
 * text.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentParagraphBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GenericContentParagraphView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Because this view is passed as the parent, the inflated views are attached directly to this
     * ConstraintLayout.
     */
    val binding = SgGenericContentParagraphBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemGeneric
}
