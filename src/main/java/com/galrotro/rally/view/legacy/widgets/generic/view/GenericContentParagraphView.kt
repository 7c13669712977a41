/*
 * Shows a paragraph of generic content: the constructor inflates the paragraph layout into this
 * view, and the paired model writes text derived from data into binding.textValue.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.R
import com.galrotro.rally.view.databinding.SgGenericContentParagraphBinding

@ModelView
class GenericContentParagraphView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Using this as the inflation root adds the paragraph layout's children straight into this
     * view before binding wraps them.
     */
    val binding = SgGenericContentParagraphBinding.bind(
        layoutInflater().inflate(
            R.layout.sg_generic_content_paragraph,
            this
        )
    )

    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemGeneric
}
