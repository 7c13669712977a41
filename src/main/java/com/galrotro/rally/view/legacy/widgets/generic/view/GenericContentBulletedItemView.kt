/*
 * Declares a wrap-sized ConstraintLayout that inflates its bulleted-item layout into itself when
 * constructed. It holds one generic item, which is set through an Epoxy model property.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.databinding.SgGenericContentBulletedItemBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class GenericContentBulletedItemView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    val binding = SgGenericContentBulletedItemBinding.inflate(layoutInflater(), this)

    /**
     * The property is lateinit, so reading it before the model assigns it throws an exception.
     */
    @set:ModelProp
    lateinit var data: GenericContent.Item.ItemGeneric
}
