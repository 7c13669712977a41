/*
 * A compact card view for an event-tickets pointer item in an Epoxy list. On construction it
 * inflates and binds its layout, injects the image loader outside the layout editor, styles the
 * card and wires a debounced click that passes the current data and its event id to the listener.
 * Epoxy supplies data and listener through the generated model props.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.getViewInjector
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsEventTicketsPointerCompactViewBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import javax.inject.Inject

@ModelView
class MyTicketsBuzzfeedEventTicketsPointerCompactView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

  val binding: SgeTicketsEventTicketsPointerCompactViewBinding

  init {
    // Inflating with this card as parent adds the layout as its child, so bind(this) can then find
    // those child views on the card itself.
    SgeTicketsEventTicketsPointerCompactViewBinding.inflate(layoutInflater, this)
    binding = SgeTicketsEventTicketsPointerCompactViewBinding.bind(this)
    // The layout editor preview has no injector, so imageLoader is left unset there.
    if (!isInEditMode) {
      context.getViewInjector().inject(this)
    }

    foreground = DrawableUtil.getDefaultRipple(context, false)
    setCardBackgroundColor(Color.WHITE)
    // The 8 dp corner radius is converted to pixels for the current screen density.
    radius = ViewUtils.dpToPx(8f, context).toFloat()
    preventCornerOverlap = false
    useCompatPadding = false

    binding.image.setProgress(0f)

    // Clicks within 1000 ms of the previous one are ignored; data is read when the click happens,
    // so Epoxy must have set it before the first click.
    setDebounceOnClickListener(1000L) {
      listener?.onEventTicketsPointerCompactViewClick(data, eventId = data.eventId)
    }
  }

  @Inject
  lateinit var imageLoader: SgImageLoader

  @set:ModelProp
  override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer

  @set:CallbackProp
  override var listener: MyTicketsEpoxyTransformer.Listener? = null

  var imageRequest: SgImageLoader.Disposable? = null

  private val constraintSet = ConstraintSet()

  /**
   * Init blocks run in declaration order, so this runs after binding is set and records the
   * container's constraints as inflated.
   */
  init {
    constraintSet.clone(binding.clayoutContainer)
  }

  companion object
}
