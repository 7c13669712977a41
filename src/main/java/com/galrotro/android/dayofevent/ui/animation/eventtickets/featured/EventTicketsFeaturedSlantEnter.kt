/*
 * Animates a slanted header overlay as a new fragment's ticket list enters. A value animator
 * drives an EventTicketsSlantPathDrawable from bounds stored in the new fragment's arguments,
 * interpolating corner radii, alpha and gradient alpha by animation progress. onCreateAnimator
 * builds the drawable and parks it in the start values map under "overlayDrawable". getListener
 * takes it out and hands it to the RecyclerView's first SlantItemDecoration, which keeps it until
 * the transition ends. onCreateAnimator returns null when the start view is not a RecyclerView or
 * has no SlantItemDecoration.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.featured

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout

@StabilityInferred(parameters = 0)
internal class EventTicketsFeaturedSlantEnter(
    private val newFragment: Fragment,
    @ColorInt private val headerBackground: Int,
) : GeneralizedTransition() {

    companion object {
        private const val PROP_PROGRESS = "EventTicketsFeaturedSlantEnter:progress"
    }

    /**
     * The start capture stores 1 and the end capture stores 0 under the same key, so the two
     * captured maps differ for it.
     */
    override fun onCaptureStart(view: View?, values: HashMap<String, Any?>) {
        values[PROP_PROGRESS] = 1f
    }

    override fun onCaptureEnd(view: View?, values: HashMap<String, Any?>) {
        values[PROP_PROGRESS] = 0f
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?,
    ): Animator? {
        // Every early return below yields no animator: the start view must be a RecyclerView
        // carrying a SlantItemDecoration, the new fragment must have arguments, and the layout
        // manager must be GridLayoutManagerExactVerticalOffset.
        val recyclerView = startView as? RecyclerView ?: return null

        val slantItemDecoration = (0 until recyclerView.itemDecorationCount)
            .asSequence()
            .map {
                recyclerView.getItemDecorationAt(it)
            }
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null

        val arguments = newFragment.arguments ?: return null
        val layoutManager = recyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null

        val drawable = EventTicketsSlantPathDrawable()

        // The bottom-left corner goes from 20dp to 8dp over the animation and the bottom-right
        // ends at 8dp; both are converted to pixels once here for the scene's context.
        val cornerRadiusPx = ViewUtils.dpToPx(20f, sceneRoot.context)
        val slantHeightPx = ViewUtils.dpToPx(8f, sceneRoot.context)

        var startBounds: Rect? = null
        var endBounds: Rect? = null
        var heightForAnimation: Int? = null

        // overlay
        run {
            // getListener receives the same map and attaches this drawable to the decoration from
            // it; if startValues is null nothing is stored, and getListener then returns null.
            startValues?.put("overlayDrawable", drawable)
        }

        val headerView = layoutManager
            .findViewByPosition(0) as? EventTicketsHeaderView

        // Only a header laid out with a performer image fades the gradient in to full 0xFF; any
        // other layout, or no header view at adapter position 0, keeps it at 0.
        val headerGradientAlpha = if (headerView?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) {
            0xFF
        } else {
            0x00
        }

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            // Bounds are read lazily on the first frame and then reused; while the start rect is
            // missing from the arguments, the lookup repeats on every frame.
            if (startBounds == null) {
                // The rect is copied so the offset below does not alter the Rect held in the
                // fragment arguments.
                startBounds = arguments.getParcelable<Rect>("start${EventTicketsChangeBounds.PROP_BOUNDS}")?.let { Rect(it) }
                endBounds = arguments.getParcelable("end${EventTicketsChangeBounds.PROP_BOUNDS}")

                // Moves the start rect into the end parent's window coordinates: if the start
                // parent sits at window x 100 and the end parent at x 40, the rect shifts 60px
                // right.
                startBounds?.offset(
                    arguments.getInt("start${EventTicketsChangeBounds.PROP_PARENT_WINDOW_X}") - arguments.getInt("end${EventTicketsChangeBounds.PROP_PARENT_WINDOW_X}"),
                    arguments.getInt("start${EventTicketsChangeBounds.PROP_PARENT_WINDOW_Y}") - arguments.getInt("end${EventTicketsChangeBounds.PROP_PARENT_WINDOW_Y}"),
                )
            }

            val slantView = SlantItemDecoration.getViewAndSlantHeightForAnimation(layoutManager)
            // The height is taken from the first frame that yields a slant view and then kept, so
            // later frames do not change the starting slant height.
            if (heightForAnimation == null) {
                heightForAnimation = slantView?.second
            }

            // Frames that come before the bounds and slant height are all known leave the drawable
            // unchanged.
            val localStartBounds = startBounds ?: return@addUpdateListener
            val localEndBounds = endBounds ?: return@addUpdateListener
            val localSlantHeight = heightForAnimation ?: return@addUpdateListener

            drawable.setValues(
                // bounds
                // bottom
                startValueBottom = localStartBounds.bottom,
                endValueBottom = localEndBounds.bottom,
                // left and right
                startValueLeft = localStartBounds.left,
                endValueLeft = localEndBounds.left,
                startValueRight = localStartBounds.right,
                endValueRight = localEndBounds.right,
                // radii
                startValueRadiusBottomLeft = cornerRadiusPx,
                endValueRadiusBottomLeft = slantHeightPx,
                endValueRadiusBottomRight = slantHeightPx,
                // colors and alphas
                startValueColor = headerBackground,
                startValueAlpha = 255,
                endValueAlpha = 255,
                startValueGradientAlpha = 0,
                endValueGradientAlpha = headerGradientAlpha,
                // bottom slant
                startSlantHeight = localSlantHeight,
                // progress and alphas
                slantProgress = it.animatedFraction,
                text1Alpha = AnimationUtils.shiftRange(0f, 1f, it.animatedFraction),
                text2Alpha = AnimationUtils.shiftRange(0f, 1f, it.animatedFraction),
                alpha = it.animatedFraction,
                viewToInvalidate = recyclerView,
            )
        }

        return animator
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener? {
        // Taking the drawable and nulling its entry hands it over only once; a second call on the
        // same map returns null.
        val overlayDrawable = startValues?.get("overlayDrawable") as? EventTicketsSlantPathDrawable ?: return null
        startValues["overlayDrawable"] = null

        // The end view is used as a fallback here, whereas onCreateAnimator requires the start
        // view to be a RecyclerView.
        val recyclerView = (startView as? RecyclerView)
            ?: (endView as? RecyclerView)
            ?: return null

        val progressItemDecoration = (0 until recyclerView.itemDecorationCount)
            .asSequence()
            .map {
                recyclerView.getItemDecorationAt(it)
            }
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null

        progressItemDecoration.drawable = overlayDrawable

        return object : GeneralizedTransitionListener(null) {
            /**
             * removeFunction runs first, and only then does the decoration drop the drawable.
             */
            override fun onTransitionEnd() {
                removeFunction.invoke()

                progressItemDecoration.drawable = null
            }
        }
    }
}
