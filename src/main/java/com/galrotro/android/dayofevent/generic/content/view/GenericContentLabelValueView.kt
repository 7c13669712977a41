/*
 * A label/value row whose properties Epoxy sets through the annotated setters. Construction
 * inflates the layout into this view and builds a binding from its two text views, failing at once
 * if either one is missing. The matching model's handlePostBind later reads data and binding to
 * fill in the texts.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView.Listener
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentLabelValueBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent.Item

@ModelView
class GenericContentLabelValueView @JvmOverloads constructor(
  context: Context,
) : ConstraintLayout(context, null, 0), GenericContentActionView {

  /**
   * lateinit: reading it before the model's bind assigns it throws
   * UninitializedPropertyAccessException, and handlePostBind reads it.
   */
  @set:ModelProp
  lateinit var data: Item.ItemGeneric

  @set:CallbackProp
  override var listener: Listener? = null

  @set:ModelProp
  override lateinit var contentContext: GenericContentContext

  /**
   * Assigned exactly once in init, so it always holds the two text views found in the inflated
   * layout.
   */
  val binding: SgGenericContentLabelValueBinding

  init {
    // Inflating with this as the root attaches the children directly, which is what lets
    // findChildViewById find them below.
    layoutInflater.inflate(R.layout.sg_generic_content_label_value, this)
    // Both child views are required; report the first one that is missing
    val textLabel = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.text_label)
        ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_label))
        )
    val textValue = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.text_value)
        ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_value))
        )
    binding = SgGenericContentLabelValueBinding(this, textLabel, textValue)
  }
}
