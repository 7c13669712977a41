/*
 * Renders one event row as an Epoxy model view that shows either a shimmering placeholder
 * (Model.Loading) or the event's details (Model.Data). Epoxy assigns model and then calls
 * onChanged, which rebinds the whole row on every call. Each branch resets the background, click
 * listeners, shimmer and visibility, so a reused view keeps nothing from its previous state. Two
 * lazily built sets group the shimmer containers and the text views that loading hides. The Data
 * branch builds the subtitle, the calendar cell, the promotion line and the price from the model.
 */
package com.galrotro.performer.view

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pricing.Price
import com.galrotro.performer.view.databinding.ViewEventItemRowBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@ModelView
class EventItemRowView @JvmOverloads constructor(context: Context) : ConstraintLayout(context, null, 0) {

    val binding = ViewEventItemRowBinding.inflate(layoutInflater(), this) // viewBinding

    /**
     * Must be assigned before onChanged runs; reading a lateinit property that was never set
     * throws.
     */
    @set:ModelProp
    lateinit var model: Model

    val noDecimalCurrencyFormat = CurrencyFormatting.newNoDecimalCurrencyFormatter()
    /**
     * The default locale is read once, when the view is built, so these formatters keep that
     * locale for the life of the view.
     */
    val abbreviatedMonthNameFormatter: (Date) -> String =
        SimpleDateFormat("MMM", Locale.getDefault())::format
    val abbreviatedDayNameFormatter: (Date) -> String =
        SimpleDateFormat("EEE", Locale.getDefault())::format

    init {
        // Each padding is the item padding minus one grid unit, e.g. 16px item padding and an 8px
        // grid give 8px of padding on that axis.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.grid_base)
        val verticalPadding =
            context.resources.getDimensionPixelSize(R.dimen.performer_event_details_item_padding_vertical) - spacing
        val horizontalPadding =
            context.resources.getDimensionPixelSize(R.dimen.performer_event_details_item_padding_horizontal) - spacing
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding = false
    }

    @AfterPropsSet
    fun onChanged() {
        // Copying the property into a local val allows the smart cast to Model.Data below, which
        // the compiler refuses on a mutable lateinit var.
        when (val model = model) {
            Model.Loading -> {
                binding.fromPriceShimmerContainer.isVisible = true

                // resolveAttribute with resolveRefs true follows attribute references, so
                // resourceId names the final drawable that setBackgroundResource needs.
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.background,
                    outValue,
                    true,
                )
                setBackgroundResource(outValue.resourceId)
                // Clears any click listener left by an earlier Data bind, so a loading row does
                // not respond to taps.
                binding.root.setOnClickListener(null)

                shimmerContainers.forEach {
                    it.startShimmer()
                    it.showShimmer(true)
                }

                // Placeholder text gives each view a measured size, and isInvisible keeps that
                // space in the layout, so the shimmer boxes match the real content.
                shimmerHiddenTextViews.forEach {
                    it.text = context.getString(R.string.performer_label_shimmer_hidden_content)
                    it.isInvisible = true
                }
            }

            is Model.Data -> {
                model.run {
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue,
                        true,
                    )
                    setBackgroundResource(outValue.resourceId)
                    // The selectable background set just above gives tap feedback, and the click
                    // forwards to the model's onClick.
                    binding.root.setDebounceAndDelayedWhileViewAttachedOnClickListener(null, null) {
                        onClick()
                    }

                    shimmerContainers.forEach {
                        it.hideShimmer()
                    }

                    binding.title.text = title

                    // Both branches fill the same template, with the time or the TBD label first
                    // and the location second; a null location becomes an empty string.
                    val subtitle: String =
                        when (eventDateTime) {
                            is Event.DateTime.ScheduledDateTime -> {
                                val time: String = DateFormatting.getTime(
                                    context,
                                    eventDateTime.dateTime.time,
                                    false,
                                )

                                String.format(
                                    context.getString(R.string.performer_event_details_event_subtitle_template),
                                    time,
                                    locationName.orEmpty(),
                                )
                            }

                            is Event.DateTime.TimeTbd, Event.DateTime.DateTbdTimeTbd -> {
                                String.format(
                                    context.getString(R.string.performer_event_details_event_subtitle_template),
                                    context.getString(R.string.label_time_tbd),
                                    locationName.orEmpty(),
                                )
                            }
                        }

                    binding.subtitle.text = subtitle

                    // Picks the date for the calendar cell: the full date-time when scheduled, the
                    // date alone when only the time is unknown, and null when the date is unknown
                    // too.
                    val dateTime = when (eventDateTime) {
                        is Event.DateTime.ScheduledDateTime -> eventDateTime.dateTime
                        is Event.DateTime.TimeTbd -> eventDateTime.date
                        Event.DateTime.DateTbdTimeTbd -> null
                    }

                    // apply runs even when dateTime is null, so this can be null and the branch
                    // below picks the layout.
                    dateTime.apply {
                        val dayOfWeekView = binding.dayAbbreviation
                        val dayNumberInMonthView = binding.monthDate
                        val monthView = binding.monthAbbreviation
                        val calendarContainer = binding.calendarCard
                        val dateTbdTooltipImageView = binding.dateTbdHelpIcon

                        // A known date clears the tooltip and the calendar click from a previous
                        // TBD bind, because the view may be reused.
                        if (this != null) {
                            TooltipCompat.setTooltipText(dateTbdTooltipImageView, null)
                            calendarContainer.setOnClickListener(null)
                            calendarContainer.isClickable = false
                            dateTbdTooltipImageView.isGone = true
                            monthView.text = abbreviatedMonthNameFormatter(this)
                            dayOfWeekView.text = abbreviatedDayNameFormatter(this)
                            // Day of month as two digits, e.g. 5 becomes 05.
                            dayNumberInMonthView.text = SimpleDateFormat("dd", Locale.getDefault()).format(this)
                            dayNumberInMonthView.textSize = 24f
                        } else {
                            TooltipCompat.setTooltipText(
                                dateTbdTooltipImageView,
                                resources.getString(R.string.tooltip_text_date_tbd),
                            )
                            // Tapping the calendar long-clicks the help icon, which is the gesture
                            // that shows the tooltip set just above.
                            calendarContainer.setOnClickListener {
                                binding.dateTbdHelpIcon.performLongClick()
                            }
                            dateTbdTooltipImageView.isVisible = true
                            // A TBD date shows the TBD label in the month slot, blanks the weekday
                            // and puts a question mark in the day slot at a smaller size.
                            monthView.text = resources.getString(R.string.label_date_tbd)
                            dayOfWeekView.text = null
                            dayNumberInMonthView.text = resources.getString(R.string.question_mark)
                            dayNumberInMonthView.textSize = 20f
                        }
                    }

                    if (promotion != null) {
                        // The separator appears only when both a promotion and a price are shown.
                        binding.pricePromotionSeparator.isGone = fromPrice == null
                        binding.promotionImage.isVisible = true
                        binding.promotionText.isVisible = true
                        binding.promotionText.text = promotion.headline
                    } else {
                        binding.pricePromotionSeparator.isGone = true
                        binding.promotionImage.isGone = true
                        binding.promotionText.isGone = true
                    }

                    // Stays null when there is no price; otherwise the value is formatted without
                    // decimals and placed in the price template.
                    val fromPriceText = fromPrice
                        ?.let { noDecimalCurrencyFormat(it.value) }
                        ?.let { String.format(context.getString(R.string.price_entry_alt_template), it) }

                    binding.fromPrice.setTextOrGoneIfEmpty(fromPriceText)

                    // The container is gone only when both price and promotion are absent, since
                    // it holds both.
                    binding.fromPriceShimmerContainer.isVisible = fromPrice != null || promotion != null

                    shimmerHiddenTextViews.forEach {
                        // Shows every text view hidden during loading except fromPrice, which
                        // stays hidden when its text is null or empty.
                        it.isVisible = it !== binding.fromPrice || !fromPriceText.isNullOrEmpty()
                    }
                }
            }
        }
    }

    /**
     * Data carries the lambdas the row calls, and Loading holds no data; the when in onChanged
     * covers both subtypes.
     */
    sealed class Model {
        data class Data(
            val eventDateTime: Event.DateTime,
            val title: String,
            val locationName: String?,
            val fromPrice: Price?,
            val eventId: Long,
            val onClick: () -> Unit,
            val promotion: Event.Promotion?,
            val onVisible: () -> Unit,
        ) : Model()

        /**
         * One shared instance stands for every placeholder row.
         */
        object Loading : Model()
    }

    /**
     * Lazy, so the set is built from the binding on the first bind; onChanged shows or hides the
     * shimmer in all four containers together.
     */
    private val shimmerContainers by lazy {
        setOf(
            binding.calendarShimmerContainer,
            binding.subtitleShimmerContainer,
            binding.titleShimmerContainer,
            binding.fromPriceShimmerContainer,
        )
    }

    /**
     * These six views are made invisible while loading and shown again by the Data branch.
     */
    private val shimmerHiddenTextViews by lazy {
        setOf(
            binding.dayAbbreviation,
            binding.monthAbbreviation,
            binding.monthDate,
            binding.fromPrice,
            binding.title,
            binding.subtitle,
        )
    }
}
