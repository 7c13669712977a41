/*
 * Builds a return transition that lays a drawable over the scene root while a ticket list animates
 * back. onCreateAnimator reads header and image bounds and window offsets from the fragment's
 * arguments. It then checks the RecyclerView's slant decoration and header row, and picks one of
 * three animations: a white wipe, a full-height slant path, or a slant path from the current
 * header to the earlier header. It stores the chosen drawable in startValues under the overlay
 * key. getListener needs that entry: it reads the drawable back, shows it in a view on the scene
 * root's overlay, and removes that view when the transition ends.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import java.util.HashMap

/**
 * The fragment's arguments supply the header geometry, and headerBackground is the start colour of
 * both slant path animations.
 */
internal class EventTicketsCompactSlantReturn(
    private val fragment: Fragment,
    @ColorInt private val headerBackground: Int
) : GeneralizedTransition() {

    override fun onCaptureStart(view: View?, values: HashMap<String, Any>) {
        // Progress runs from 1 in the start values to 0 in the end values.
        values[EventTicketsCompactSlantReturn.PROP_PROGRESS] = 1.0f
    }

    override fun onCaptureEnd(view: View?, values: HashMap<String, Any>) {
        values[EventTicketsCompactSlantReturn.PROP_PROGRESS] = 0.0f
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any>?,
        endValues: HashMap<String, Any>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener? {
        // Returns null unless onCreateAnimator has already put a Drawable into this same
        // startValues map, so calling it before onCreateAnimator gives no listener.
        val overlayDrawable = startValues?.get(EventTicketsCompactSlantReturn.PROP_OVERLAY_DRAWABLE) as? Drawable ?: return null

        // Either view serves here only as a source of a Context.
        val view = (startView ?: endView) ?: return null
        // Views added to a ViewGroupOverlay are not measured or laid out by the hierarchy, so this
        // view is sized by hand to cover the whole scene root.
        val overlayView = View(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            background = overlayDrawable
            measure(
                View.MeasureSpec.makeMeasureSpec(sceneRoot.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sceneRoot.height, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, sceneRoot.width, sceneRoot.height)
        }
        sceneRoot.overlay.add(overlayView)

        return object : GeneralizedTransitionListener(null) {
            // Runs removeFunction first and then takes the overlay view off the scene root, so the
            // drawable stays visible until the end.
            override fun onTransitionEnd() {
                removeFunction()
                sceneRoot.overlay.remove(overlayView)
            }
        }
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any>?,
        endValues: HashMap<String, Any>?
    ): Animator? {
        // Only a RecyclerView start view gets an animation, and any missing piece below returns
        // null, which means no animation at all.
        val recyclerView = startView as? RecyclerView ?: return null
        val arguments = fragment.arguments ?: return null

        // Each key is a "start" or "end" prefix plus a key from EventTicketsBackgroundViewEnter. A
        // missing Rect ends the method, while a missing window Y reads as 0 through Bundle.getInt.
        val startHeaderBounds = arguments.getParcelable<Parcelable>("start" + EventTicketsBackgroundViewEnter.PROP_BOUNDS) as? Rect ?: return null
        val endHeaderBounds = arguments.getParcelable<Parcelable>("end" + EventTicketsBackgroundViewEnter.PROP_BOUNDS) as? Rect ?: return null
        val startImageBounds = arguments.getParcelable<Parcelable>("start" + EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS) as? Rect ?: return null
        val startWindowY = arguments.getInt("start" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y)
        val endWindowY = arguments.getInt("end" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y)

        // check if there is a slant item decoration
        (0 until recyclerView.itemDecorationCount)
            .asSequence()
            .map { recyclerView.getItemDecorationAt(it) }
            .firstOrNull { it is SlantItemDecoration } as? SlantItemDecoration ?: return null

        // find the ticket header start values so we can animate the gradient
        val layoutManager = recyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        // Position 0 is the header row, and it is null when that row has no attached view.
        val headerView = layoutManager.findViewByPosition(0)
        val slantState = SlantItemDecoration.getViewAndSlantHeightForAnimation(layoutManager)
        val slantViewLayout = slantState?.first
        val slantHeight = slantState?.second

        // Both sizes are turned from dp into pixels for the scene root's screen density.
        val cornerRadius = ViewUtils.dpToPx(20f, sceneRoot.context)
        val curveHeight = ViewUtils.dpToPx(8f, sceneRoot.context)

        // The slant counts as gone once its top is more than half its height plus the corner
        // radius above the list. For example, a height of 200 and a radius of 50 set the limit at
        // -150, so a top of -160 takes the white wipe.
        if (slantViewLayout == null || slantViewLayout.top < -(slantViewLayout.height / 2) - cornerRadius) {
            // slant view is missing or scrolled out of view
            val recyclerViewOverlayDrawable = ColorDrawable(Color.WHITE)
            startValues?.put(EventTicketsCompactSlantReturn.PROP_OVERLAY_DRAWABLE, recyclerViewOverlayDrawable)

            val recyclerViewWidth = recyclerView.width
            val recyclerViewHeight = recyclerView.height
            return ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                // The white cover keeps its left edge at 0 and loses width from the right. With a
                // width of 1080 at fraction 0.25, its right edge is 1080 - 270 = 810, and at
                // fraction 1 it has no width.
                addUpdateListener { animation -> recyclerViewOverlayDrawable.setBounds(0, 0, recyclerViewWidth - (recyclerViewWidth * animation.animatedFraction).toInt(), recyclerViewHeight) }
            }
        }

        // The slant view is known to be visible here, because the branch above returned whenever
        // it was null or scrolled away.
        if (headerView == null || slantHeight == null) {
            val slantPathDrawable = EventTicketsSlantPathDrawable()
            startValues?.put(EventTicketsCompactSlantReturn.PROP_OVERLAY_DRAWABLE, slantPathDrawable)

            // Half the slant height serves as endCornerRadius. anchorBottom sits a full scene
            // height plus that half above the top, and it is passed on as startAnchorTop.
            val anchorRight = slantViewLayout.height / 2
            val anchorTop = slantViewLayout.top
            val anchorBottom = -sceneRoot.height - anchorRight
            // The gradient is opaque only when the header shows the PERFORMER_IMAGE layout, and
            // otherwise fully transparent.
            val backgroundAlpha = if (headerView is EventTicketsHeaderView && headerView.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0
            // This branch hands the drawable fixed, full-alpha values and the scene height,
            // doubling it for sceneRootHeight. The animation fraction is the only value that
            // changes per frame.
            val sceneRootHeight = sceneRoot.height.toFloat()
            return ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener { animation ->
                    slantPathDrawable.setValues(
                        startLeft = 0,
                        startTop = 0,
                        startAnchorLeft = anchorTop,
                        startAnchorTop = anchorBottom,
                        endAnchorLeft = endHeaderBounds.right,
                        endAnchorTop = endHeaderBounds.right,
                        cornerRadius = cornerRadius,
                        curveHeight = 0f,
                        startCurveHeight = 0f,
                        startColor = headerBackground,
                        startAlpha = 255,
                        endAlpha = 255,
                        startGradientAlpha = backgroundAlpha,
                        endGradientAlpha = backgroundAlpha,
                        endCornerRadius = anchorRight,
                        animationFraction = animation.animatedFraction,
                        imageAlpha = 1f,
                        reservedSpaceAlpha = 1f,
                        initialTextAlpha = 1f,
                        finalTextAlpha = 1f,
                        view = recyclerView,
                        bottomMargin = 0f,
                        animationEndOffsetHeight = sceneRootHeight,
                        recyclerHeight = sceneRootHeight,
                        sceneRootHeight = sceneRootHeight * 2
                    )
                }
            }
        }

        // has slant decoration
        val slantPathDrawable = EventTicketsSlantPathDrawable()
        // The slant view, the header view and the slant height are all present from here on.
        startValues?.put(EventTicketsCompactSlantReturn.PROP_OVERLAY_DRAWABLE, slantPathDrawable)

        // The bottom of the header as laid out now is the anchor on this screen's side.
        val headerBottom = headerView.bottom
        // header bottom of the previous screen, shifted into this window's coordinates
        val startHeaderBottom = startHeaderBounds.bottom + startWindowY - endWindowY
        // Same rule as the fallback branch, but here the gradient alpha falls to 0 by the end.
        val backgroundAlpha = if (headerView is EventTicketsHeaderView && headerView.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0
        return ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            // Every frame sends both header anchors again along with the fraction. Alpha goes from
            // 255 to 0, and the text alpha rises in step with the fraction.
            addUpdateListener { animation ->
                val headerLeft = startHeaderBounds.left
                slantPathDrawable.setValues(
                    startLeft = 0,
                    startTop = headerLeft,
                    startAnchorLeft = headerBottom,
                    startAnchorTop = startHeaderBottom,
                    endAnchorLeft = endHeaderBounds.right,
                    endAnchorTop = startImageBounds.right + headerLeft,
                    cornerRadius = cornerRadius,
                    curveHeight = curveHeight,
                    startCurveHeight = 0f,
                    startColor = headerBackground,
                    startAlpha = 255,
                    endAlpha = 0,
                    startGradientAlpha = backgroundAlpha,
                    endGradientAlpha = 0,
                    endCornerRadius = slantHeight,
                    animationFraction = animation.animatedFraction,
                    imageAlpha = 1f - AnimationUtils.shiftRange(0f, 0.5f, animation.animatedFraction),
                    reservedSpaceAlpha = AnimationUtils.shiftRange(0f, 0.5f, animation.animatedFraction),
                    initialTextAlpha = animation.animatedFraction,
                    view = recyclerView
                )
            }
        }
    }

    /**
     * Keys for the values maps that onCaptureStart, onCaptureEnd, onCreateAnimator and getListener
     * fill and read.
     */
    companion object {
        private const val PROP_PROGRESS = "EventTicketsCompactSlantReturn:progress"
        private const val PROP_OVERLAY_DRAWABLE = "overlayDrawable"
    }
}
