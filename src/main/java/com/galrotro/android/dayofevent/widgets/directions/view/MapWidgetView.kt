/*
 * Shows a directions widget as an Epoxy model view: a map frame, transit-time buttons, a
 * permission prompt, a loading shimmer and an optional Lyft section. Epoxy fills the @ModelProp
 * and @CallbackProp fields, then onChanged reads them to set text and visibility. onChanged needs
 * data, currentSelection and widgetData set first, since they are lateinit. The init block builds
 * the transit-times view and sends its clicks, along with map-frame touches and permission clicks,
 * to mapClickListener. frameData gives the map frame's position and size, taken from this view's
 * coordinates.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import arrow.core.toOption
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.databinding.SgMapWidgetViewBinding
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.rally.Colors
import kotlin.math.abs

@ModelView
class MapWidgetView constructor(
    context: Context,
) : WidgetView(context, null, 0) {

    /**
     * Created in init and kept so that onChanged can push colors and transit times into it. It
     * stays null if destinationTimes already had children after inflation, and then every update
     * to it is skipped.
     */
    private var mapWidgetDestinationTimesView: MapWidgetDestinationTimesView? = null
    private val binding: SgMapWidgetViewBinding

    /** map related props */
    @ModelProp lateinit var data: WidgetsResponse.Widget.Directions.Data
    @ModelProp lateinit var currentSelection: TransitType
    /**
     * Only while this is true does onChanged reset destinationTimes and the permissions button
     * from hasPermission.
     */
    @ModelProp var isSettling: Boolean = false

    /** lyft related props */
    @ModelProp var lyftWidget: WidgetsResponse.Widget.Directions.Data.Lyft? = null
    @ModelProp var lyftCostEstimate: LyftCostEstimate? = null
    @ModelProp var lyftEta: LyftEta? = null
    /**
     * While false, onChanged asks lyftView to load its own data. Once true, the estimates are
     * drawn from lyftCostEstimate and lyftEta.
     */
    @ModelProp var loadedLyftData: Boolean = false
    @ModelProp var location: LatLonLocation? = null

    /** service/permissions states */
    @ModelProp override var shouldSetBottomMargin: Boolean = false
    @ModelProp var hasNetwork: Boolean = false
    @ModelProp var hasPermission: Boolean = true

    @ModelProp var colors: Colors? = null

    /** user interation listeners */
    @CallbackProp var mapClickListener: Listener? = null
    @CallbackProp var lyftClickListener: MapWidgetLyftView.Listener? = null

    // TransitTimes
    @ModelProp var carTransitTime: TransitTimes.Data? = null
    @ModelProp var transitTransitTime: TransitTimes.Data? = null
    @ModelProp var walkingTransitTime: TransitTimes.Data? = null

    // TransitTimes helper
    private fun getTransitTimes() = TransitTimes(
        carTransitTime.toOption(),
        transitTransitTime.toOption(),
        walkingTransitTime.toOption()
    )

    init {
        layoutInflater().inflate(R.layout.sg_map_widget_view, this)

        binding = SgMapWidgetViewBinding.bind(this)

        // The childCount check keeps a second times view from being added if the layout already
        // holds one.
        if (mapWidgetDestinationTimesView == null && binding.destinationTimes.childCount == 0) {
            mapWidgetDestinationTimesView = MapWidgetDestinationTimesView(context).apply {
                visibility = View.VISIBLE
                listener =
                    object : MapWidgetDestinationTimesView.Listener {
                        override fun onClick(transitType: TransitType) {
                            // widgetData and mapClickListener are read when the click happens, so
                            // Epoxy only has to set them before the first click.
                            mapClickListener?.onTransitButtonClicked(widgetData, transitType)
                        }
                    }
            }
            binding.destinationTimes.addView(mapWidgetDestinationTimesView)
            binding.destinationTimes.visibility = View.VISIBLE
        }

        binding.mapFrame.setOnClickListener {
            // keeps the frame clickable so the touch listener receives the whole gesture
        }
        setMapFrameTouchListener(binding.mapFrame)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setMapFrameTouchListener(mapFrame: RoundedBackgroundFrameLayout) {
        // This runs for every MotionEvent of a gesture (down, move and up), not just taps, and it
        // reads the lateinit data each time. Returning false leaves the event unconsumed, so the
        // frame's own click handling still runs.
        mapFrame.setOnTouchListener { _, event ->
            mapClickListener?.onMapFrameClicked(widgetData, data, event)
            false
        }
    }

    val frameData: Frame.Data?
        get() {
            val mapFrame: View = binding.mapFrame
            val rect = Rect()
            mapFrame.getGlobalVisibleRect(rect)
            // A frame scrolled fully out of view gives an empty visible rect, so null means there
            // is no frame to report.
            if (abs(rect.height()) <= 0) {
                return null
            }
            // Adds this view's offset, the frame's offset within it and this view's elevation. For
            // example, 200 + 16 + 4 = 220, and then dpToPx(1, context) is added. x uses the same
            // sum without that extra term.
            val frameY = y + mapFrame.y + ViewCompat.getElevation(this) + dpToPx(1, context)
            val frameX = x + mapFrame.x + ViewCompat.getElevation(this)
            return Frame.Data(frameY, frameX, mapFrame.width, mapFrame.height)
        }

    @ModelProp override lateinit var widgetData: WidgetData

    override val shouldSetPadding: Boolean
        get() = false

    /**
     * Epoxy calls this after setting props. It throws if data, currentSelection or widgetData were
     * never set.
     */
    fun onChanged() {
        val title = data.title
        binding.headerPrimary.text = title.primary
        binding.headerSecondary?.text = title.secondary

        // Here a missing permission uses GONE. The later showIf call sees GONE as not visible and
        // returns early, so the view stays GONE instead of becoming INVISIBLE.
        if (isSettling) {
            binding.destinationTimes.visibility = if (hasPermission) View.VISIBLE else View.GONE
            val permissionsButton: View = binding.permissionsButton
            showIf(
                permissionsButton,
                !hasPermission
            ) { mapClickListener?.onPermissionsButtonClicked(widgetData) }
        }

        mapWidgetDestinationTimesView?.apply {
            colors = this@MapWidgetView.colors
            onChanged(getTransitTimes(), this@MapWidgetView.currentSelection)
            visibility = View.VISIBLE
        }

        showIf(binding.destinationTimes, hasPermission, null)
        // Both car and walking times must be present; the transit time is not checked. For
        // example, car is set but walking is None: the times view is hidden, and with permission
        // granted the shimmer is shown in its place.
        val hasGmapsEtas = getTransitTimes().car.isDefined() && getTransitTimes().walking.isDefined()
        mapWidgetDestinationTimesView?.let { showIf(it, hasGmapsEtas, null) }
        if (hasPermission && !hasGmapsEtas) {
            binding.shimmerFrame.visibility = View.VISIBLE
            // Without network the shimmer is visible but does not animate.
            if (hasNetwork) {
                binding.shimmerFrame.startShimmer()
            }
        } else {
            binding.shimmerFrame.visibility = View.GONE
        }

        val lyftView = binding.lyftView
        lyftView.visibility = if (lyftWidget != null) View.VISIBLE else View.GONE
        val lyftWidget: WidgetsResponse.Widget.Directions.Data.Lyft? = lyftWidget
        if (lyftWidget != null) {
            val lyftCostEstimate = lyftCostEstimate
            val lyftEta = lyftEta
            val lyftClickListener = lyftClickListener
            lyftView.listener = lyftClickListener
            val lyftBinding = lyftView.binding
            if (!loadedLyftData) {
                lyftView.loadLyftData(lyftWidget, location)
            } else if (lyftCostEstimate != null && lyftEta != null) {
                val etaText = lyftEta.text
                if (etaText != lyftView.previousEtaText) {
                    lyftBinding.timeEstimate.text = etaText
                }
                val costEstimateText = lyftCostEstimate.text
                if (costEstimateText != lyftView.previousCostText) {
                    lyftBinding.priceText.text = costEstimateText
                }
                lyftBinding.getARideText.visibility = View.GONE
                lyftBinding.timeEstimate.visibility = View.VISIBLE
                lyftBinding.priceText.visibility = View.VISIBLE
                lyftView.previousCostText = costEstimateText
                lyftView.previousEtaText = etaText
            } else {
                // Loaded data with either estimate missing falls back to the plain get-a-ride
                // state.
                lyftView.showGetARideOnly()
            }
            // The button is rebound on every call, using the listener captured in this pass.
            lyftBinding.sgButtonLyft.setOnClickListener {
                lyftClickListener?.onClickLyft()
            }

            lyftBinding.textHeader.setTextOrGoneIfEmpty(lyftWidget.header)
            lyftBinding.textDescription.setTextOrGoneIfEmpty(lyftWidget.description)

            val lyftImage = lyftBinding.imageLyft
            lyftImage.loadBlankSafe(
                lyftView.imageLoader,
                lyftWidget.image?.value?.url
            )
            lyftImage.contentDescription = lyftWidget.image?.value?.accessibilityText
        }
        getTransitTimes()
    }

    /**
     * Holds the map frame's position (floats built by frameData) and its pixel width and height.
     */
    class Frame {
        data class Data(
            val y: Float,
            val x: Float,
            val width: Int,
            val height: Int
        )
    }

    interface Listener {
        fun onTransitButtonClicked(
            widget: WidgetData,
            transitType: TransitType
        )

        fun onPermissionsButtonClicked(
            widget: WidgetData
        )

        /**
         * Called for each touch event on the map frame, not just for completed clicks.
         */
        fun onMapFrameClicked(
            widget: WidgetData,
            source: WidgetsResponse.Widget.Directions.Data,
            event: MotionEvent
        )
    }

    companion object {
        @JvmStatic
        fun showIf(view: View, condition: Boolean, clickListener: (View.() -> Unit)?) {
            // Returns early when the visibility already matches, and then the click listener is
            // not reattached. For example, condition true on a VISIBLE view returns at once, and
            // condition false on a GONE view leaves it GONE.
            if (condition && view.visibility == View.VISIBLE || !condition && view.visibility != View.VISIBLE) {
                return
            }
            // Hiding uses INVISIBLE, so the view keeps its layout space. The listener is attached
            // only when the view has just become visible.
            view.visibility = if (condition) View.VISIBLE else View.INVISIBLE
            if (view.visibility == View.VISIBLE && clickListener != null) {
                view.setOnClickListener { v -> clickListener(v) }
            }
        }
    }
}
