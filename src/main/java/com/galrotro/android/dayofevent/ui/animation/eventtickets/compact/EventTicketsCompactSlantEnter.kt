/*
 * Animates a slant overlay on the compact event tickets list while it enters, by driving a
 * drawable attached to the list's slant item decoration. The capture methods store a progress of 1
 * at the start and 0 at the end, but the animator does not read them and runs its own 0-to-1
 * fraction instead. onCreateAnimator builds the drawable and puts it in startValues, and
 * getListener takes it from that same map and attaches it to the decoration. Ticket bounds come
 * from the new fragment's arguments, are read on the first animation frame, and are then pushed
 * into the drawable on every frame.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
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
 * Transition that animates a slant overlay drawable on the [SlantItemDecoration] of the
 * compact event tickets list while it enters.
 */
class EventTicketsCompactSlantEnter(
    private val newFragment: Fragment,
    @ColorInt val headerBackground: Int,
) : GeneralizedTransition() {

    override fun onCaptureStart(view: View?, values: HashMap<String, Any?>) {
        values["EventTicketsFeaturedSlantEnter:progress"] = 1F
    }

    override fun onCaptureEnd(view: View?, values: HashMap<String, Any?>) {
        values["EventTicketsFeaturedSlantEnter:progress"] = 0F
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?,
    ): Animator? {
        // Only the start view is used here, while getListener also accepts the end view. Returning
        // null from any of these checks means no animator is created.
        val recyclerView = (startView as? RecyclerView)
            ?: return null

        // Only the first SlantItemDecoration on the list is used, and any later ones are ignored.
        val decoration = (0 until recyclerView.itemDecorationCount)
            .asSequence()
            .map(recyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull()
            ?: return null

        val arguments = newFragment.arguments
            ?: return null

        // The exact-offset layout manager is required because
        // SlantItemDecoration.getViewAndSlantHeightForAnimation takes it as input.
        val layoutManager = recyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset
            ?: return null

        // Stays null until a frame where the decoration helper returns a height, and is looked up
        // again on each frame until then.
        var totalHeight: Int? = null
        val drawable = EventTicketsSlantPathDrawable()
        val context = sceneRoot.context

        // These dp paddings are converted to pixels once for the scene root's display density and
        // are reused on every frame.
        val paddingHorizontal = ViewUtils.dpToPx(20F, context)
        val paddingVertical = ViewUtils.dpToPx(8F, context)
        // Set once the bounds are read, and from then on they mark that the argument lookup is
        // done.
        var from: Rect? = null
        var to: Rect? = null

        // handed over to getListener, which attaches it to the decoration
        startValues?.put("overlayDrawable", drawable)

        // The layout is read from the header at adapter position 0. It is null when that position
        // is not laid out or is not an EventTicketsHeaderView.
        val layoutInfo = (layoutManager.findViewByPosition(0) as? EventTicketsHeaderView)?.data?.displayInfo?.layout

        // Is 255 only for PERFORMER_IMAGE and is passed to the drawable as dividerPercentEnd.
        val topBarAlpha = if (layoutInfo == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0
        val cornerRadiusOfBar = 0f
        // The start of the diagonal and divider progress ranges. It is 0 for the flat layouts and
        // 0.14 for the image layouts, and a null layout is treated like an image layout.
        val slantRatio = when (layoutInfo) {
            EventTicketDisplayInfoLayout.TWO_LOGO,
            EventTicketDisplayInfoLayout.NO_IMAGE,
            EventTicketDisplayInfoLayout.UNKNOWN -> 0.0f

            EventTicketDisplayInfoLayout.LAYERED_IMAGE,
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> 0.14f

            null -> 0.14f
        }
        // Is 255 only for NO_IMAGE and UNKNOWN, and a null layout gets 0. It is passed as
        // colorEnd.
        val colorBarAlpha = when (layoutInfo) {
            EventTicketDisplayInfoLayout.TWO_LOGO -> 0
            EventTicketDisplayInfoLayout.LAYERED_IMAGE,
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> 0

            EventTicketDisplayInfoLayout.NO_IMAGE,
            EventTicketDisplayInfoLayout.UNKNOWN -> 255

            null -> 0
        }

        return ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener {
                // If any of the four bounds is missing, from stays null, so this lookup runs again
                // on every following frame.
                if (from == null) {
                    val endTicketBounds: Rect? =
                        arguments.getParcelable("end${EventTicketsBackgroundViewEnter.PROP_BOUNDS}")
                    val startTicketBounds: Rect? =
                        arguments.getParcelable("start${EventTicketsBackgroundViewEnter.PROP_BOUNDS}")
                    val endTicketBitmapBounds: Rect? =
                        arguments.getParcelable("end${EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS}")
                    val startTicketBitmapBounds: Rect? =
                        arguments.getParcelable("start${EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS}")

                    if (startTicketBounds != null &&
                        endTicketBounds != null &&
                        startTicketBitmapBounds != null &&
                        endTicketBitmapBounds != null
                    ) {
                        // A zero-height line along the start ticket's bottom edge. Its width is
                        // the image bounds' right value, so a start left of 16, bottom of 300 and
                        // image right of 200 gives (16, 300, 216, 300).
                        from = Rect(
                            startTicketBounds.left,
                            startTicketBounds.bottom,
                            startTicketBounds.left + startTicketBitmapBounds.right,
                            startTicketBounds.bottom
                        )

                        // A zero-height line at the end ticket's bottom, running from x 0 to the
                        // end ticket's right edge.
                        to = Rect(0, endTicketBounds.bottom, endTicketBounds.right, endTicketBounds.bottom)
                    }

                    // move the start bounds into the coordinate space of the end parent window
                    from?.let { fromRect ->
                        val startParentX: Int = arguments.getInt("start${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_X}")
                        val startParentY: Int = arguments.getInt("start${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y}")
                        val endParentX: Int = arguments.getInt("end${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_X}")
                        val endParentY: Int = arguments.getInt("end${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y}")
                        // Shifts by the difference between the parent window positions. For
                        // example, a start parent at y 100 and an end parent at y 40 moves the
                        // line down by 60. Bundle.getInt returns 0 for a missing key, so an absent
                        // coordinate adds no shift from that side.
                        fromRect.offset((startParentX - endParentX), (startParentY - endParentY))
                    }
                }

                if (totalHeight == null) {
                    totalHeight = SlantItemDecoration.getViewAndSlantHeightForAnimation(layoutManager)?.second
                }

                // Frames that run before the bounds and the height are all known leave the
                // drawable unchanged.
                if (from != null && to != null && totalHeight != null) {
                    val fromLeft = from!!.left
                    val toLeft = to!!.left
                    val fromTop = from!!.bottom
                    val toTop = to!!.bottom
                    val fromRight = from!!.right
                    val toRight = to!!.right

                    // The arguments are start/end pairs: the left edges go into leftF/rightF, the
                    // bottom edges into topF/bottomF, and the right edges into leftWF/rightWF. The
                    // diagonal and the divider both use the same fraction, shifted to start from
                    // slantRatio.
                    drawable.setValues(
                        leftF = fromLeft,
                        rightF = toLeft,
                        topF = fromTop,
                        bottomF = toTop,
                        leftWF = fromRight,
                        rightWF = toRight,
                        horizontalPaddingF = paddingHorizontal,
                        verticalPaddingF = paddingVertical,
                        cornerRadiusOfBarF = cornerRadiusOfBar,
                        colorStart = headerBackground,
                        colorEnd = colorBarAlpha,
                        colorDivider = 255,
                        dividerLine = 0,
                        dividerPercentEnd = topBarAlpha,
                        totalHeight = totalHeight!!,
                        currentPosition = it.animatedFraction,
                        diagonalPercent = AnimationUtils.shiftRange(
                            slantRatio, 1f, it.animatedFraction
                        ),
                        dividerAnimPercent = AnimationUtils.shiftRange(
                            slantRatio, 1f, it.animatedFraction
                        ),
                        listProgress = it.animatedFraction,
                        recyclerView = recyclerView
                    )
                }
            }
        }
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: HashMap<String, Any?>?,
        endValues: HashMap<String, Any?>?,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener? {
        // The drawable is only present when onCreateAnimator ran with this same startValues map,
        // and otherwise no listener is returned.
        val drawable =
            (startValues?.get("overlayDrawable") as? EventTicketsSlantPathDrawable)
                ?: return null

        // Clearing the entry stops a later call with the same map from attaching the drawable
        // again.
        startValues.put("overlayDrawable", null)

        val recyclerView = (startView as? RecyclerView)
            ?: (endView as? RecyclerView)
            ?: return null

        val progressItemDecoration = (0 until recyclerView.itemDecorationCount)
            .asSequence()
            .map(recyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull()
            ?: return null

        // Once it is attached, the decoration shows the drawable that the animator updates on each
        // frame.
        progressItemDecoration.drawable = drawable

        return object : GeneralizedTransitionListener(null) {
            override fun onTransitionEnd() {
                // removeFunction is called first, and then the drawable is detached so the
                // decoration no longer uses it after the transition.
                removeFunction.invoke()

                // cleanup
                progressItemDecoration.drawable = null
            }
        }
    }
}
