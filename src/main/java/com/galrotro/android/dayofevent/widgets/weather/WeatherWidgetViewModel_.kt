/*
 * Defines an Epoxy model that builds a WeatherWidgetView in code, pushes three attributes into it
 * on bind, and then fills the view's binding from the bound weather data. bind copies the
 * bottom-margin flag, weather and widget data into the view, and when a previous model of this
 * class is given it copies only the fields that differ. handlePostBind runs after that and reads
 * view.weather back to set the icon, title, temperatures, summary and up to four hourly sections.
 * equals and hashCode cover the same three fields, so Epoxy's diffing sees a change in any of them
 * as a new model.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.WeatherIcon
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.ui.utilities.setImageResourceOrGone
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.DateFormatting
import java.util.BitSet

/**
 * Epoxy model for a [WeatherWidgetView] that is created in code rather than from a layout resource.
 */
open class WeatherWidgetViewModel_ : EpoxyModel<WeatherWidgetView>(), GeneratedModel<WeatherWidgetView>, WeatherWidgetViewModelBuilder {

    /**
     * Weather payload for the view; it must be non-null by the time bind runs, or the !! below
     * throws.
     */
    @JvmField
    var weather_Weather: WidgetsResponse.Widget.Weather? = null

    /**
     * Widget data passed to the view; it has the same non-null precondition at bind time as the
     * weather payload.
     */
    @JvmField
    var widgetData_WidgetData: WidgetData? = null

    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(3)

    /**
     * Copied into the view's shouldSetBottomMargin on every bind; it defaults to false when never
     * set.
     */
    @JvmField
    var shouldSetBottomMargin_Boolean: Boolean = false

    /**
     * A previous model of another class gets a full bind of all three attributes; a previous model
     * of this class gets only the attributes whose values differ, so unchanged view setters are
     * not called again.
     */
    final override fun bind(model: EpoxyModel<*>, view: WeatherWidgetView) {
        if (model !is WeatherWidgetViewModel_) {
            view.shouldSetBottomMargin = shouldSetBottomMargin_Boolean
            view.weather = weather_Weather!!
            view.widgetData = widgetData_WidgetData!!
        } else {
            // Only push the attributes that differ from the previously bound model
            if (shouldSetBottomMargin_Boolean != model.shouldSetBottomMargin_Boolean) {
                view.shouldSetBottomMargin = shouldSetBottomMargin_Boolean
            }
            if (weather_Weather != model.weather_Weather) {
                view.weather = weather_Weather!!
            }
            if (widgetData_WidgetData != model.widgetData_WidgetData) {
                view.widgetData = widgetData_WidgetData!!
            }
        }
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this, so calls can be chained in the
     * builder style.
     */
    final override fun id(id: Long): EpoxyModel<WeatherWidgetView> {
        super.id(id)
        return this
    }

    final override fun id(key: CharSequence?): EpoxyModel<WeatherWidgetView> {
        super.id(key)
        return this
    }

    final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<WeatherWidgetView> {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Full bind used when there is no previous model to diff against; all three attributes are
     * pushed in the same order as the diffing bind.
     */
    final override fun bind(view: WeatherWidgetView) {
        view.shouldSetBottomMargin = shouldSetBottomMargin_Boolean
        view.weather = weather_Weather!!
        view.widgetData = widgetData_WidgetData!!
    }

    /**
     * The view is built in code with full width and wrap-content height; MarginLayoutParams leaves
     * room for margins to be set on it later.
     */
    final override fun buildView(parent: ViewGroup): View {
        val view = WeatherWidgetView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * Two models are equal only if the EpoxyModel state checked by super matches and all three
     * attributes match; any difference makes Epoxy treat the item as changed.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherWidgetViewModel_) return false
        if (!super.equals(other)) return false

        if (weather_Weather != other.weather_Weather) { return false }
        if (widgetData_WidgetData != other.widgetData_WidgetData) { return false }
        return shouldSetBottomMargin_Boolean == other.shouldSetBottomMargin_Boolean
    }

    /**
     * Layout resources cannot be used because buildView always creates the view itself, so asking
     * for a layout id fails at once.
     */
    final override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning the total span count makes the widget fill a whole row in a grid, for any
     * position.
     */
    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    final override fun getViewType(): Int = 0

    /**
     * This reads view.weather, which bind has just set, so it depends on running after bind; it
     * renders every sub-view from that data on each bind.
     */
    final override fun handlePostBind(position: Int, view: WeatherWidgetView) {
        val data = view.weather.data
        val binding = view.binding

        // A null primary block or null icon yields a null id, which is passed on to
        // setImageResourceOrGone; every enum value maps to its own fixed integer.
        val icon = data.main.primary?.icon
        val iconRes: Int? = if (icon != null) {
            when (icon) {
                WeatherIcon.CLEAR_DAY -> 2131231581
                WeatherIcon.CLEAR_NIGHT -> 2131231582
                WeatherIcon.RAIN -> 2131231587
                WeatherIcon.SNOW -> 2131231589
                WeatherIcon.SLEET -> 2131231588
                WeatherIcon.WIND -> 2131231591
                WeatherIcon.FOG -> 2131231584
                WeatherIcon.CLOUDY -> 2131231583
                WeatherIcon.PARTLY_CLOUDY_DAY -> 2131231585
                WeatherIcon.PARTLY_CLOUDY_NIGHT -> 2131231586
                WeatherIcon.THUNDERSTORM -> 2131231590
            }
        } else {
            null
        }
        binding.imageIcon.setImageResourceOrGone(iconRes)

        // A missing title or missing postfix date becomes an empty string, and both go into one
        // format string, so the formatted text may still contain its fixed parts.
        val text = data.title?.text ?: ""
        val dayDate = data.title?.datetimeLocalPostfix?.let { DateFormatting.getDayDate(view.context, it.time) } ?: ""
        binding.textTitle.setTextOrGoneIfEmpty(view.resources.getString(2131953255, text, dayDate))

        val tempPrimary = data.main.primary?.tempPrimary
        val tempSecondary = data.main.primary?.tempSecondary
        // With primary 20 and no secondary, only the primary text is set and the secondary stays
        // null; with both present, each gets its own suffixed string.
        val degreeSuffixed: String? = if (tempSecondary == null) {
            if (tempPrimary != null) {
                view.getDegreeSuffixed(tempPrimary).also { data.tempUnit }
            } else {
                null
            }
        } else {
            tempPrimary?.let { view.getDegreeSuffixed(it) }
        }
        val degreeSuffixedSecondary: String? = if (tempSecondary != null) {
            view.getDegreeSuffixed(tempSecondary).also { data.tempUnit }
        } else {
            null
        }
        binding.textTempPrimary.setTextOrGoneIfEmpty(degreeSuffixed)
        binding.textTempSecondary.setTextOrGoneIfEmpty(degreeSuffixedSecondary)
        // The divider only makes sense when both temperatures are shown
        binding.viewTempDivider.visibility =
            if (!degreeSuffixed.isNullOrEmpty() && !degreeSuffixedSecondary.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.textSummary.setTextOrGoneIfEmpty(data.main.summary)

        // A null or empty hourly list hides the top keyline and all four sections.
        val hourlyItems = data.hourly?.data
        binding.viewKeylineTop.visibility = if (!hourlyItems.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Section N is shown only when the list has at least N items and uses the item at index
        // N-1; with 2 items, sections one and two are filled and three and four are hidden, and
        // items after the fourth are never shown.
        if (hourlyItems != null && hourlyItems.isNotEmpty()) {
            val item = hourlyItems.first()
            binding.sectionOne.visibility = View.VISIBLE
            binding.sectionOneTime.setTextOrGoneIfEmpty(item.date?.let { DateFormatting.getTime(view.context, it.time, true) })
            // item.temp is passed without a null check, unlike the item's date and icon.
            binding.sectionOneTemp.setTextOrGoneIfEmpty(view.getDegreeSuffixed(item.temp))
            binding.sectionOneIcon.setImageResourceOrGone(item.icon?.let { getSmallIcon(it) })
            binding.sectionOneIconText.setTextOrGoneIfEmpty(item.iconText)
        } else {
            // Each child is hidden along with its section, so nothing set on a recycled view from
            // an earlier longer list stays visible.
            binding.sectionOne.visibility = View.GONE
            binding.sectionOneTime.visibility = View.GONE
            binding.sectionOneTemp.visibility = View.GONE
            binding.sectionOneIcon.visibility = View.GONE
            binding.sectionOneIconText.visibility = View.GONE
        }

        if (hourlyItems != null && hourlyItems.size >= 2) {
            val item = hourlyItems[1]
            binding.sectionTwo.visibility = View.VISIBLE
            binding.sectionTwoTime.setTextOrGoneIfEmpty(item.date?.let { DateFormatting.getTime(view.context, it.time, true) })
            binding.sectionTwoTemp.setTextOrGoneIfEmpty(view.getDegreeSuffixed(item.temp))
            binding.sectionTwoIcon.setImageResourceOrGone(item.icon?.let { getSmallIcon(it) })
            binding.sectionTwoIconText.setTextOrGoneIfEmpty(item.iconText)
        } else {
            binding.sectionTwo.visibility = View.GONE
            binding.sectionTwoTime.visibility = View.GONE
            binding.sectionTwoTemp.visibility = View.GONE
            binding.sectionTwoIcon.visibility = View.GONE
            binding.sectionTwoIconText.visibility = View.GONE
        }

        if (hourlyItems != null && hourlyItems.size >= 3) {
            val item = hourlyItems[2]
            binding.sectionThree.visibility = View.VISIBLE
            binding.sectionThreeTime.setTextOrGoneIfEmpty(item.date?.let { DateFormatting.getTime(view.context, it.time, true) })
            binding.sectionThreeTemp.setTextOrGoneIfEmpty(view.getDegreeSuffixed(item.temp))
            binding.sectionThreeIcon.setImageResourceOrGone(item.icon?.let { getSmallIcon(it) })
            binding.sectionThreeIconText.setTextOrGoneIfEmpty(item.iconText)
        } else {
            binding.sectionThree.visibility = View.GONE
            binding.sectionThreeTime.visibility = View.GONE
            binding.sectionThreeTemp.visibility = View.GONE
            binding.sectionThreeIcon.visibility = View.GONE
            binding.sectionThreeIconText.visibility = View.GONE
        }

        if (hourlyItems != null && hourlyItems.size >= 4) {
            val item = hourlyItems[3]
            binding.sectionFour.visibility = View.VISIBLE
            binding.sectionFourTime.setTextOrGoneIfEmpty(item.date?.let { DateFormatting.getTime(view.context, it.time, true) })
            binding.sectionFourTemp.setTextOrGoneIfEmpty(view.getDegreeSuffixed(item.temp))
            binding.sectionFourIcon.setImageResourceOrGone(item.icon?.let { getSmallIcon(it) })
            binding.sectionFourIconText.setTextOrGoneIfEmpty(item.iconText)
        } else {
            binding.sectionFour.visibility = View.GONE
            binding.sectionFourTime.visibility = View.GONE
            binding.sectionFourTemp.visibility = View.GONE
            binding.sectionFourIcon.visibility = View.GONE
            binding.sectionFourIconText.visibility = View.GONE
        }
    }

    /**
     * No pre-bind work; all view setup happens in bind and handlePostBind.
     */
    final override fun handlePreBind(view: WeatherWidgetView, position: Int) {
    }

    /**
     * This mixes the same three fields that equals compares, on top of super's hash, so equal
     * models give equal hash codes.
     */
    final override fun hashCode(): Int {
        var result = super.hashCode()
        repeat(4) { result = 31 * result }
        result = 31 * result + (weather_Weather?.hashCode() ?: 0)
        result = 31 * result + (widgetData_WidgetData?.hashCode() ?: 0)
        result = 31 * result + (if (shouldSetBottomMargin_Boolean) 1 else 0)
        return result
    }

    /** Sets the id from the "widget" prefix and the given keys. */
    fun widget(vararg keys: CharSequence?) {
        // The id is built from the literal "widget" plus the given keys, so models using the same
        // keys get the same id.
        super.id("widget", *keys)
    }

    /**
     * Visibility callbacks are no-ops, so this model does nothing when visibility changes.
     */
    final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: WeatherWidgetView) {
    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: WeatherWidgetView) {
    }

    /**
     * The text lists all three attributes and then super's description.
     */
    final override fun toString(): String {
        return "WeatherWidgetViewModel_{weather_Weather=" + weather_Weather + ", widgetData_WidgetData=" +
            widgetData_WidgetData + ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean + "}" +
            super.toString()
    }

    /**
     * Nothing is reset on unbind; the view keeps its last values until the next bind overwrites
     * them.
     */
    final override fun unbind(view: WeatherWidgetView) {
    }
}
