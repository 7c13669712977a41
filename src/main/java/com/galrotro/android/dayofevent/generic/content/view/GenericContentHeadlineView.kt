/*
 * Shows one line of text for a generic content item. The view only holds the inflated binding and
 * the item, and its model's post-bind step writes the text.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentHeadlineBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
)
public class GenericContentHeadlineView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    public val binding = SgGenericContentHeadlineBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    public lateinit var data: GenericContent.Item.ItemGeneric
}
