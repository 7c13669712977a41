/*
 * Shows one full-width bulleted line of generic content. It only inflates its layout and holds
 * data; its model writes the text into the layout after bind.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentBulletedItemBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class GenericContentBulletedItemView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(
    context,
    null,
    0
) {
    public val binding: SgGenericContentBulletedItemBinding =
        SgGenericContentBulletedItemBinding.inflate(layoutInflater(), this)

    /**
     * Must be assigned before anything reads it, or lateinit access throws.
     */
    @ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    public lateinit var data: GenericContent.Item.ItemGeneric
}
