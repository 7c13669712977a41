/*
 * A full-width, wrap-height Epoxy item view. It inflates the header binding into itself when
 * constructed and holds a title that the generated model sets.
 */
package com.galrotro.android.ui.views.autocomplete

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.databinding.SearchHeaderBinding
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class SearchHeaderView @JvmOverloads public constructor(context: Context) : FrameLayout(context) {

  /**
   * Inflated once during construction, with this frame as the parent.
   */
  val binding: SearchHeaderBinding =
    SearchHeaderBinding.inflate(layoutInflater(), this)

  /**
   * The setter annotation makes title a model property that the generated Epoxy model assigns.
   */
  @set:ModelProp
  public var title: String? = null
}
