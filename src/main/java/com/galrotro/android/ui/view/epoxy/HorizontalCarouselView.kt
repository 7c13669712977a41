/*
 * Declares an EpoxyRecyclerView from which Epoxy generates a full-width, wrap-height model. Its
 * three ModelProp setters only store values, which the generated model then applies as padding,
 * item spacing and child models.
 */
package com.galrotro.android.ui.view.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(
  autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
  saveViewState = false
)
class HorizontalCarouselView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyle) {

  /**
   * Marked lateinit, so reading it before a model has bound it throws.
   */
  @set:ModelProp lateinit var epoxyModels: List<EpoxyModel<*>>
  @set:ModelProp var spacingBetweenItems: Int = 0

  @set:ModelProp var padding: Rect = Rect()
}
