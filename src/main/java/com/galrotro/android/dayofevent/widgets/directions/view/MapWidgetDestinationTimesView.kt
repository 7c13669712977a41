/*
 * Shows three selectable travel-mode buttons (car, public transit, walking), each with an icon and
 * a travel-time label, inside a constraint layout inflated from a view binding. onChanged builds
 * the button wrappers on its first call, writes each label from the matching TransitTimes entry,
 * then selects the requested mode. The selection lives in one private property whose setter
 * restyles every button. A shared internal click listener updates that selection before passing
 * the chosen TransitType to the outside listener, and a file-level extension turns a count of
 * seconds into a compact label.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.databinding.SgMapWidgetDestinationTimesBinding
import com.galrotro.android.ui.utilities.colorAttrRes
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.view.extensions.tintCompat

import java.util.concurrent.TimeUnit

/**
 * Passes a null attribute set and a zero default style to ConstraintLayout, so the view is built
 * only from code.
 */
class MapWidgetDestinationTimesView (context: Context) : ConstraintLayout(context, null, 0) {
    // Bound SG_MAP_WIDGET_DESTINATION_TIMES to MapWidgetDestinationTimesView
    private val binding = SgMapWidgetDestinationTimesBinding.inflate(layoutInflater(), this)
    /**
     * Unselected buttons get this tint on their icon and text; the selected button gets the color
     * on the next line.
     */
    private val transitTypeButtonColor by colorAttrRes(R.attr.sgTextColorTertiary)
    private val transitTypeButtonSelectedColor by colorAttrRes(R.attr.sgActionsColorTertiary)
    /**
     * Shared by every button: it stores the clicked button as the selection first, so the styling
     * updates even when no outside listener is set, then reports the button's transit type.
     */
    private val listenerInternal = object : Button.Listener {
        override fun onClick(button: Button) {
            currentSelection = button
            listener?.onClick(button.transitType)
        }
    }

    var listener: Listener? = null
    var colors: Colors? = null
    /**
     * Setting this restyles the whole set. The matching button is activated and tinted with the
     * selected color, and every other button is deactivated and tinted with the plain color.
     * Buttons are data classes, so the match compares their views.
     */
    private var currentSelection: Button? = null
        set(value) {
            field = value
            buttonSet.forEach {
                if (it == currentSelection) {
                    it.button.isActivated = true
                    it.icon.drawable.tintCompat(transitTypeButtonSelectedColor)
                    it.text.setTextColor(transitTypeButtonSelectedColor)
                } else {
                    it.button.isActivated = false
                    it.icon.drawable.tintCompat(transitTypeButtonColor)
                    it.text.setTextColor(transitTypeButtonColor)
                }
            }
        }

    /**
     * Empty until the first onChanged fills it; while it is empty, selectType does nothing.
     */
    private val buttonSet: MutableSet<Button> by lazy { mutableSetOf<Button>() }

    fun onChanged(transitTimes: TransitTimes, initialSelection: TransitType) {
        // Runs only once: later calls reuse the same wrappers and click bindings.
        if (buttonSet.isEmpty()) {
            val carButton = Button.Car(
                button = binding.carButton,
                text = binding.textCar,
                icon = binding.imageCar
            ).apply { bind(listener = listenerInternal) }
            val transitButton = Button.Transit(
                button = binding.transitButton,
                text = binding.textTransit,
                icon = binding.imageTransit
            ).apply { bind(listener = listenerInternal) }
            val walkingButton = Button.Walking(
                button = binding.walkingButton,
                text = binding.textWalking,
                icon = binding.imageWalking
            ).apply { bind(listener = listenerInternal) }
            buttonSet.addAll(listOf(carButton, transitButton, walkingButton))
            // Picks defaultType, which is CAR at this point; the selection at the end of this call
            // then replaces it.
            selectType(defaultType)
        }

        // These are lazy locals, so each string is loaded only if some type needs it.
        val noRouteAvailableText by lazy {
            context.getString(R.string.common_label_directions_route_not_available)
        }
        val publicTransitFallback by lazy {
            context.getString(R.string.transit_not_available)
        }
        // map destinations
        TransitType.values().forEach { type ->
            val buttonForType = buttonSet.find { it.transitType == type } ?: return@forEach
            // Error becomes the no-route text. Content becomes the formatted duration, or keeps
            // the label's current text when formatting gives null; for example, 40 seconds formats
            // to null.
            val transitItemData: CharSequence? = when (type) {
                TransitType.CAR -> transitTimes.car
                TransitType.WALKING -> transitTimes.walking
                TransitType.PUBLIC_TRANS -> transitTimes.publicTrans
            }.orNull()?.let { data ->
                val defaultText = buttonForType.text.text
                when (data) {
                    is TransitTimes.Data.Error -> {
                        // no route exists
                        noRouteAvailableText
                    }
                    is TransitTimes.Data.Content -> data.duration.getTimeLeftString() ?: defaultText
                }
            }

            // When the entry yields nothing (orNull gives null), public transit shows its fallback
            // text, and car or walking get null, which the TextView shows as empty.
            buttonForType.text.text = transitItemData
                ?: when {
                    type == TransitType.PUBLIC_TRANS -> publicTransitFallback
                    else -> null
                }
        }

        // Selecting here restyles all buttons, so the passed type wins over any earlier click.
        selectType(type = initialSelection)
        defaultType = initialSelection
    }

    private var defaultType: TransitType = TransitType.CAR

    /**
     * Does nothing if the buttons are not built yet or if no button has this type.
     */
    fun selectType(type: TransitType) {
        val buttonForType = buttonSet.find { it.transitType == type } ?: return
        currentSelection = buttonForType
    }

    companion object {
        /**
         * Each subclass fixes its TransitType and holds the bound button, label and icon.
         */
        sealed class Button(
            val transitType: TransitType
        ) {
            abstract val button: GalroTroButton
            abstract val text: TextView
            abstract val icon: ImageView

            /**
             * Replaces any earlier click listener on the button; the callback receives this
             * wrapper, not the view.
             */
            fun bind(listener: Listener) {
                button.setOnClickListener {
                    listener.onClick(this)
                }
            }

            interface Listener {
                fun onClick(button: Button)
            }

            data class Car(
                override val button: GalroTroButton,
                override val text: TextView,
                override val icon: ImageView
            ) : Button(
                transitType = TransitType.CAR
            )

            data class Transit(
                override val button: GalroTroButton,
                override val text: TextView,
                override val icon: ImageView
            ) : Button(
                transitType = TransitType.PUBLIC_TRANS
            )

            data class Walking(
                override val button: GalroTroButton,
                override val text: TextView,
                override val icon: ImageView
            ) : Button(
                transitType = TransitType.WALKING
            )
        }
    }

    /**
     * Receives the transit type of the clicked button.
     */
    interface Listener {
        fun onClick(transitType: TransitType)
    }
}

// Formats a duration in seconds as a short text such as "1d 5h" or "45m"; null when nothing is left to show.
private fun Long.getTimeLeftString(): String? {
    // Splits the seconds into days, hours and minutes by subtracting each larger unit. A part is
    // added only while the text stays short: hours need a day part under 3 characters, and minutes
    // need days plus hours under 3 characters. For 93,600 seconds, days=1 and hours=2, giving "1d"
    // and "2h"; "1d2h" has 4 characters, so minutes are dropped. For 9,000 seconds the parts are
    // "2h" and then "30m", giving "2h 30m".
    val time = this
    val days = TimeUnit.SECONDS.toDays(time)
    val hours = TimeUnit.SECONDS.toHours(time - TimeUnit.DAYS.toSeconds(days))
    val minutes = TimeUnit.SECONDS.toMinutes(
        time - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(
            hours
        )
    )
    val seconds = TimeUnit.SECONDS.toSeconds(
        time - TimeUnit.DAYS.toSeconds(days) -
            TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)
    )
    var dayString = ""
    var hourString = ""
    var minuteString = ""

    if (days >= 1) {
        dayString += days.toString() + "d"
    }
    if (dayString.length < 3 && hours >= 1) {
        hourString += hours.toString() + "h"
    }
    if (dayString.length < 3 && hourString.length < 3 && (dayString + hourString).length < 3) {
        if (minutes >= 1) {
            minuteString += minutes.toString() + "m"
        }
    }

    // Empty parts leave double spaces, which the replace collapses and trim strips, so "1d", ""
    // and "30m" become "1d 30m". If nothing is left, as for zero, negative or under-60 inputs, the
    // result is null.
    return "${dayString} ${hourString} $minuteString".replace(
        "  ",
        " "
    ).trim().takeIf { it.isNotBlank() }
}
