/*
 * Shows a generic content action as a button inflated from a layout, and reports taps to an
 * optional listener along with the shared content context. The list model sets data,
 * contentContext and listener through the annotated setters, and the tap handler reads all three.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.R
import com.galrotro.rally.view.databinding.SgGenericContentButtonBinding
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

@ModelView
public class GenericContentButtonView @JvmOverloads constructor(
  context: Context
) : ConstraintLayout(context, null, 0), GenericContentActionView {
  /**
   * Set by the list model and passed back unchanged with every tap.
   */
  @set:ModelProp
  override lateinit var contentContext: GenericContentContext

  @set:ModelProp
  public lateinit var data: GenericContent.Item.ItemAction

  @set:CallbackProp
  override var listener: GenericContentActionView.Listener? = null

  /**
   * Assigned once in init, right after inflation, so it is ready before any model binds.
   */
  public val binding: SgGenericContentButtonBinding

  init {
    layoutInflater().inflate(R.layout.sg_generic_content_button, this)
    binding = SgGenericContentButtonBinding.bind(this)

    // A tap does nothing when the item has no action or no listener is set. Data and
    // contentContext must already be set, because reading an unset lateinit property throws.
    binding.button.setOnClickListener {
      // The action carries the raw value, type and tracking that the listener reads.
      data.action?.let { listener?.onClick(contentContext = contentContext, action = it) }
    }
  }

  public interface Listener
}
