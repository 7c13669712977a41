/*
 * Renders one Event as a clickable list row, filling in the date, the day or year time, the title,
 * an optional price, an optional promotion image and the venue. Its date formatter and image
 * loader are injected during init, outside edit mode, and must be ready before onChanged runs.
 * Setting data stores the event and redraws the row. Setting event alone does not redraw, so
 * onChanged has to be called after it. Divider visibility depends on the neighbouring models
 * passed to showDividers.
 */
package com.galrotro.android.ui.views

import com.galrotro.android.image.core.SgImageLoader.RequestLoader.Companion.listener
import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.epoxy.EpoxyDelegatedItemDecoration
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewEventPerformerItemBinding

import java.math.BigDecimal

import kotlin.math.abs

import android.view.View

/**
 * [AdapterItemView] representing [Event] objects.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EventListEventItemView @JvmOverloads constructor(context: Context) : ConstraintLayout(context, null, 0),
  AdapterItemView<Event>, EpoxyDelegatedItemDecoration.DividerEnabledView {
  private val binding: ViewEventPerformerItemBinding

  lateinit var eventDateFormatter: EventDateFormatter

  @set:ModelProp
  var showDivider: Boolean = false

  private val resourcesHelper: ResourcesHelper by lazy { ResourcesHelper(context) }

  /**
   * The left divider shows only after another row of this type. The bottom divider shows only
   * before such a row, and never on tablets.
   */
  override fun showDividers(prevModel: EpoxyModel<*>?, nextModel: EpoxyModel<*>?) {
    binding.viewDividerLeft.isVisible = prevModel is EventListEventItemViewModel_
    binding.viewDividerBottom.isVisible = !resourcesHelper.isTablet && nextModel is EventListEventItemViewModel_
  }

  interface Listener {
    /**
     * Called when an event has been clicked.
     */
    fun onClickEvent(event: Event)
  }

  lateinit var imageLoader: SgImageLoader

  /**
   * The currency formatter used for displaying the price.
   */
  val currencyFormatter = CurrencyFormatting.newNoDecimalCurrencyFormatter()

  /**
   * The [Event] to bind to this item view.
   */
  @set:ModelProp
  lateinit var event: Event

  @set:ModelProp
  var displayPrice: BigDecimal? = null

  /**
   * Reads of this adapter-facing property return event, and writes also redraw the row through
   * onChanged.
   */
  override var data: Event
    get() = event
    set(value) {
      event = value
      onChanged()
    }

  /**
   * Callback to setup click listeners on this view.
   */
  @set:CallbackProp
  var listener: Listener? = null

  init {
    layoutInflater().inflate(R.layout.view_event_performer_item, this)

    binding = ViewEventPerformerItemBinding.bind(this)

    // Inject dependencies
    if (!isInEditMode) {
      context.getViewComponent().inject(this)
    }

    // Ripple background and click listener
    background = DrawableUtil.getDefaultRipple(context, false)

    // Reads the current event when clicked, so rebinding needs no new click listener; a null
    // listener ignores the click.
    this.setOnClickListener {
      listener?.onClickEvent(event)
    }
  }

  fun onChanged() {
    binding.textDate.text = eventDateFormatter.getEventDate(context, event)

    val epochNow = System.currentTimeMillis()
    // A missing UTC time falls back to now, which gives a difference of zero days.
    val epochEvent = event.datetimeUTC?.time ?: System.currentTimeMillis()
    // Milliseconds become whole days, truncated: a gap of 172,800,000 ms gives 172,800 s, then 2.0
    // days, so 2.
    val diffInDays = ((abs(epochNow - epochEvent) / 1000).toInt() / 60f / 60f / 24f).toInt()

    // Events fewer than 364 whole days away, past or future, show the day and time; events 364 or
    // more days away show the year.
    if (364 > diffInDays) {
      binding.textDayTime.text = eventDateFormatter.getEventDayTime(context, event)
    } else {
      binding.textDayTime.text = eventDateFormatter.getEventYearTime(context, event)
    }

    binding.textTitle.text = event.shortTitle

    // The local copy lets the mutable property be smart-cast to non-null.
    val displayPrice = displayPrice
    if (displayPrice != null) {
      binding.textPrice.text = currencyFormatter.invoke(displayPrice)
      binding.priceSeparatorGroup.visibility = View.VISIBLE
    } else {
      binding.priceSeparatorGroup.visibility = View.GONE
    }

    when (val promotion = event.promotion) {
      null -> binding.promoSeparatorGroup.visibility = View.GONE
      else -> {
        val loader = imageLoader.load(promotion.images.png2x)
        // If the promotion image fails to load, the whole promo group is hidden again, even though
        // the code below shows it.
        loader.listener(
          onError = {
            binding.promoSeparatorGroup.visibility = View.GONE
          }
        )
        loader.into(binding.promoImage)
        binding.promoSeparatorGroup.visibility = View.VISIBLE
      }
    }

    binding.textVenue.text = context.getString(
      R.string.events_text_venue,
      event.venue?.name,
      event.venue?.displayLocation
    )
  }
}
