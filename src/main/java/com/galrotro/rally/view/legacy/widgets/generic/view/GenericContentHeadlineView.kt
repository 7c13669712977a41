/*
 * Inflates the headline layout into this view and keeps its binding, so the list model can write
 * the item's text into it. The model sets data and reads it back after binding to fill in that
 * text.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.R
import com.galrotro.rally.view.databinding.SgGenericContentHeadlineBinding

@ModelView
public class GenericContentHeadlineView @JvmOverloads constructor(
  context: Context
) : ConstraintLayout(context, null, 0) {
  public val binding: SgGenericContentHeadlineBinding

  @set:ModelProp
  public lateinit var data: GenericContent.Item.ItemGeneric

  init {
    layoutInflater().inflate(R.layout.sg_generic_content_headline, this)
    binding = SgGenericContentHeadlineBinding.bind(this)
  }
}
