/*
 * Card view that shows a content notice in three text views. Each text view is passed to
 * setTextOrGoneIfEmpty: alertTitle gets title.primary, alertHeader gets title.secondary, and
 * alertBody gets description. The card rounds its corners to 8dp, turns off corner-overlap
 * prevention and compat padding, and gets its content only through setData, which the Epoxy model
 * calls on bind.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.dayofevent.mytickets.databinding.SgeMyTicketsBuzzfeedBannerViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.ViewUtils

@SuppressLint("ViewConstructor")
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MyTicketsBuzzfeedBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

  /**
   * Inflated during construction with this card as parent, so the child views exist before any
   * setData call.
   */
  val binding = SgeMyTicketsBuzzfeedBannerViewBinding.inflate(layoutInflater(), this)

  init {
    radius = ViewUtils.dpToPx(8f, context)
    preventCornerOverlap = false
    useCompatPadding = false
  }

  @ModelProp
  fun setData(data: MyTicketsBuzzfeedContentNotice.Data) {
    with(binding) {
      alertTitle.setTextOrGoneIfEmpty(data.title.primary)
      alertHeader.setTextOrGoneIfEmpty(data.title.secondary)
      alertBody.setTextOrGoneIfEmpty(data.description)
    }
  }
}
