/*
 * A full-screen overlay for the discovery filters that fades in as a 0-to-1 animation runs,
 * stretches its background toward the display height and reports each step to a Listener. A tap on
 * the scroll container or on the filter layout asks the listener to close the filters. A fast
 * upward fling at the end of the scroll does the same, but only while isShowingFilters is true.
 * Touch events reach the fling detector through the dispatch listener set in init.
 */
package com.galrotro.android.ui.views.discovery.filter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.ViewDiscoveryFiltersBinding
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.discovery.filter.DiscoveryFilterView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.InterceptingFrameLayout
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.api.model.discovery.DiscoveryFilterType
import javax.inject.Inject
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class DiscoveryFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : InterceptingFrameLayout(context, attrs) {

    interface Listener {
        fun onCloseFilters()
        fun onAnimationProgress(interpolatedRatio: Float)
        fun onClickLocation()
        fun onApplyFilter(dateFilter: DiscoveryFilter.DiscoveryFilterDate)
    }

    /**
     * The where clause requires the view to be both a LinearLayoutCompat and a
     * DiscoveryFilterView, and out T lets a model of any such view be stored in the FilterModel<*>
     * list.
     */
    class FilterModel<out T>(val view: T, val filterType: DiscoveryFilterType) where T : LinearLayoutCompat, T : DiscoveryFilterView<out DiscoveryFilter>

    private val filters = ArrayList<FilterModel<*>>()

    /**
     * This initializer runs before the init block, which reads binding.layoutFilters and
     * binding.scrollContainer.
     */
    private val binding = ViewDiscoveryFiltersBinding.inflate(layoutInflater(), this).apply {
        scrollContainer.setOnClickListener { listener?.onCloseFilters() }
        layoutFilters.setOnClickListener { listener?.onCloseFilters() }
    }

    private val contentClipBounds = Rect()

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = FastOutSlowInInterpolator()
        addUpdateListener {
            // animatedFraction already has the FastOutSlowInInterpolator applied, and because the
            // range is 0 to 1 it equals the animated value.
            it.animatedFraction.also { value ->
                alpha = value

                binding.viewBackground.updateLayoutParams {
                    // Grows the background as the animation runs: with heightPixels 2000 and
                    // value 0.25, the height is 500; at 1 it is 2000.
                    height = (resources.displayMetrics.heightPixels * value).roundToInt()
                }

                if (isInEditMode) {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                } else {
                    // A child's alpha multiplies with its parent's, so at a value of 0.5 the
                    // background shows at 0.25 opacity.
                    binding.viewBackground.alpha = it.animatedFraction

                    listener?.onAnimationProgress(value)
                }
            }
        }
    }

    var isShowingFilters = false

    var listener: Listener? = null

    var allowedFilters: List<DiscoveryFilterType>? = null
    var filtersMap: Map<DiscoveryFilterType, DiscoveryFilter>? = null

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var analytics: Analytics

    init {
        // Injection must run before the next line reads the lateinit resourcesHelper.
        context.getViewComponent().inject(this)

        if (resourcesHelper.isTablet) {
            binding.layoutFilters.layoutParams.width = 400.dpToPx(context)
        }

        visibility = View.INVISIBLE

        val gestureDetectorCompat = GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    // The threshold is 600 dp per second converted to pixels, and a negative
                    // velocityY means upward. At density 2 the threshold is 1200 px/s, so a
                    // velocityY of -1500 closes the filters and -1000 does not.
                    val scrollView = binding.scrollContainer

                    // A fast upward fling at the end of the list closes the filters
                    if (isShowingFilters && scrollView.canScrollVertically(1).not() && velocityY < -ViewUtils.dpToPx(600f, context)) {
                        listener?.onCloseFilters()

                        return true
                    }

                    // Other flings go to the default handler, which returns false.
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }
        )

        // Each dispatched touch event is fed to the detector so it sees the whole gesture and can
        // report flings.
        setDispatchOnTouchListener TouchDispatchLambda@{ _, event ->
            return@TouchDispatchLambda gestureDetectorCompat.onTouchEvent(event)
        }
    }
}
