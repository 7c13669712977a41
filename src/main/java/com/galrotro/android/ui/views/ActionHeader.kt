/*
 * Vertical header view that inflates the action_header layout into itself and binds its image,
 * progress bar and text children. It styles them from the ActionHeader attributes: an optional
 * drawable, a tint defaulting to sg_brand_primary, and the label. setLoading drives the progress
 * bar's delayed show and hide state directly, and setText replaces the label.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.galrotro.android.R
import com.galrotro.android.databinding.ActionHeaderBinding
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar
import com.galrotro.android.ui.widgets.GalroTroTextView

class ActionHeader : LinearLayoutCompat {

  val binding: ActionHeaderBinding

  @JvmOverloads
  constructor(context: Context, attributes: AttributeSet? = null) : super(context, attributes, 0) {
    LayoutInflater.from(context)
            .inflate(R.layout.action_header, this)

    // Each required child is looked up by id; a missing one throws NullPointerException naming the
    // resource, so the binding never holds a null view.
    val imageAction = ViewBindings.findChildViewById<ImageView>(this, R.id.image_action)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.image_action)}")
    val progressAction = ViewBindings.findChildViewById<GalroTroContentLoadingProgressBar>(this, R.id.progress_action)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.progress_action)}")
    val textAction = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.text_action)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.text_action)}")

    binding = ActionHeaderBinding(
            this,
            imageAction,
            progressAction,
            textAction
    )

    orientation = VERTICAL

    val array = context.obtainStyledAttributes(attributes, R.styleable.ActionHeader, 0, 0)

    // Attribute index 0 is the drawable; when it is absent, the image set by the layout stays.
    context.getDrawableCompat(array, 0)?.also {
      binding.imageAction.setImageDrawable(it)
    }

    // SRC_IN paints every opaque pixel of the image in the tint colour.
    binding.imageAction.setColorFilter(
      array.getColor(1, ContextCompat.getColor(context, R.color.sg_brand_primary)),
      PorterDuff.Mode.SRC_IN
    )

    // A missing label attribute sets the text to null.
    binding.textAction.text = array.getString(2)

    array.recycle()
  }

  /**
   * Showing cancels any pending hide and posts delayedShow after minDelayMs unless a show is
   * already posted. Hiding cancels any pending show and posts delayedHide after minShowTime unless
   * a hide is already posted. The posted flags stop repeated calls from queuing duplicate
   * runnables.
   */
  fun setLoading(isLoading: Boolean) {
    val progressAction = binding.progressAction
    if (isLoading) {
      progressAction.dismissed = false
      progressAction.postedHide = false
      progressAction.removeCallbacks(progressAction.delayedHide)
      if (!progressAction.postedShow) {
        progressAction.postDelayed(progressAction.delayedShow, progressAction.minDelayMs)
        progressAction.postedShow = true
      }
    } else {
      progressAction.dismissed = true
      progressAction.postedShow = false
      progressAction.removeCallbacks(progressAction.delayedShow)
      if (!progressAction.postedHide) {
        progressAction.postDelayed(progressAction.delayedHide, progressAction.minShowTime)
        progressAction.postedHide = true
      }
    }
  }

  fun setText(@StringRes resourceId: Int) {
    setText(resources.getString(resourceId))
  }

  fun setText(text: CharSequence) {
    binding.textAction.text = text
  }
}
