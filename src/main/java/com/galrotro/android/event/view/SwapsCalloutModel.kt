/*
 * A FrameLayout that inflates the swaps callout layout into itself and, when its root is clicked,
 * passes the current returnPolicy to listener; Epoxy sets both through the annotated setters.
 */
package com.galrotro.android.event.view

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.api.listings.model.ReturnPolicy.Eligible
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewListingsSwapsCalloutBinding

@ModelView
public class SwapsCalloutModel
@JvmOverloads
constructor(
  context: Context,
) : FrameLayout(context, null, 0) {

  public val binding = ViewListingsSwapsCalloutBinding.inflate(layoutInflater, this, true)

  @set:ModelProp
  public var returnPolicy: Eligible? = null

  @set:CallbackProp
  public var listener: ((Eligible) -> Unit)? = null

  init {
    // The labeled return leaves the click lambda when returnPolicy is null, so listener is not
    // called.
    binding.root.setOnClickListener { listener?.invoke(returnPolicy ?: return@setOnClickListener) }
  }
}
