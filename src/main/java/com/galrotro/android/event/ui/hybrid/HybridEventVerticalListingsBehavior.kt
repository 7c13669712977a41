/*
 * Moves a FrameLayout sheet inside a CoordinatorLayout between collapsed, half-expanded and
 * expanded top offsets, and keeps a HybridUiToolbar dependency in step with it. onLayoutChild
 * computes those offsets from the parent size, window insets, peek height and the toolbar's
 * navigation bar height, then places the sheet for the current state. The sheet moves by direct
 * drags through a ViewDragHelper and by nested scrolling from the first scrolling descendant. On
 * release or scroll stop a target state is chosen, and startSettlingAnimation animates toward it
 * frame by frame through SettleRunnable; setStateInternal then records the final state and updates
 * accessibility, the corner shape and the registered callbacks. Every movement also goes through
 * doHybridAdjustments, which sets elevation, toolbar overlay, pill offset and sheet translation
 * from the sheet's top.
 */
package com.galrotro.android.event.ui.hybrid

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.annotation.VisibleForTesting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.children
import androidx.customview.view.AbsSavedState
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.galrotro.android.event.ui.hybrid.listing.toolbar.HybridUiToolbar
import com.galrotro.android.ui.utilities.dpToPx
import com.google.android.material.R
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.properties.Delegates

/**
 * Styled attributes are read once in init, and the one-time view setup is deferred to the first
 * onLayoutChild, so most members assume a parent height and a viewRef that only exist after
 * layout.
 */
class HybridEventVerticalListingsBehavior(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<FrameLayout>(context, attrs) {

    /**
     * Backing field for state. It changes through setStateInternal, which also notifies callbacks,
     * and is written directly only by the public setter before layout and by
     * onRestoreInstanceState.
     */
    private var _state = PositionalState.COLLAPSED

    /**
     * Public state access. Reads return the current state, which can be DRAGGING or SETTLING.
     * Writes request an animated move to a resting state.
     */
    var state: PositionalState
        get() = _state
        set(newValue) {
            if (_state == newValue) {
                return
            }
            // With no laid-out view there is nothing to animate, so a resting state is stored
            // directly, and onLayoutChild later offsets the sheet to match it. DRAGGING or
            // SETTLING is silently dropped here before layout, and after layout it reaches
            // settleToState, which throws.
            if (viewRef == null && (newValue == PositionalState.COLLAPSED || newValue == PositionalState.EXPANDED
                    || newValue == PositionalState.HALF_EXPANDED)
            ) {
                _state = newValue
            }
            // Once a view exists, this animates the sheet; the state becomes SETTLING and then the
            // new value when the settle finishes, or it becomes the new value at once if the sheet
            // is already there.
            settleToStatePendingLayout(newValue)
        }

    /**
     * The single pending settle animation step, or null when no settle is in flight.
     * setStateInternal clears it on every state change.
     */
    private var settleRunnable: SettleRunnable? = null

    /**
     * The destination of the sheet: the pending settle target while one exists, otherwise the
     * current state. Offset recalculations use this so that a mid-animation change resettles to
     * the destination rather than seeing SETTLING.
     */
    private val currentTargetState: PositionalState get() = settleRunnable?.targetState ?: _state

    /**
     * A fixed sheet height in pixels, or null to use the full available height. Changing it moves
     * the expanded offset, for example parent 2000, forcedHeight 1000, insetBottom 40 gives
     * desiredHeight 1040 and fitToContentsOffset 960. It is ignored until the view is laid out.
     */
    var forcedHeight: Int? by Delegates.observable<Int?>(null) { _, _, _ ->
        if (viewRef != null) {
            val targetState = currentTargetState
            // Both offsets derive from parent height and desiredHeight, so they are recomputed
            // before deciding whether to resettle.
            calculateHalfExpandedOffset()
            calculateFitToContentsOffset()
            // Settle to the appropriate state if currently expanded
            if (targetState == PositionalState.EXPANDED || targetState == PositionalState.HALF_EXPANDED) {
                val child = viewRef?.get()
                if (child != null) settleToStatePendingLayout(targetState)
            }
        }
    }

    private var viewDragHelper: ViewDragHelper? = null
    private var parentWidth = 0
    private var parentHeight = 0
    /**
     * Explicit peek height in pixels, never negative; ignored while peekHeightAuto is true.
     */
    private var peekHeight = 0
    /**
     * Lower bound for the automatic peek height, loaded from a library dimension on the first
     * layout.
     */
    private var peekHeightMin = 0
    /**
     * Space kept above the gesture inset so a non-automatic peek height stays clear of the gesture
     * area; see calculatePeekHeight.
     */
    private var peekHeightGestureInsetBuffer = 0
    private var peekHeightAuto = false
    /**
     * Bottom system window inset, recorded only when paddingBottomSystemWindowInsets is set; it is
     * added to peek and forced heights and subtracted from fullHeight.
     */
    private var insetBottom = 0
    private var insetTop = 0
    /**
     * Bottom mandatory gesture inset, recorded on Android Q and later unless ignored or the peek
     * height is automatic.
     */
    private var gestureInsetBottom = 0
    private var gestureInsetBottomIgnored = false
    /**
     * Weak reference to the sheet. Null means onLayoutChild has not yet done its one-time setup,
     * and most updates return early in that case.
     */
    private var viewRef: WeakReference<FrameLayout>? = null
    private var fitToContents = false
    /**
     * Id returned when the custom "expand halfway" accessibility action was added, kept so the
     * next update can remove it.
     */
    private var expandHalfwayActionId = View.NO_ID

    /**
     * Bitmask of SAVE_ constants naming which parameters restoreOptionalState copies back from a
     * SavedState.
     */
    @SaveFlags
    var saveFlags = SAVE_NONE
    /**
     * Background drawable, created only when the shapeAppearance attribute is present; its
     * interpolation is animated between expanded and non-expanded shapes.
     */
    private var materialShapeDrawable: MaterialShapeDrawable? = null
    private var interpolatorAnimator: ValueAnimator? = null
    private var shapeAppearanceModelDefault: ShapeAppearanceModel? = null

    // This will be true if the bottom sheet background is a color and
    // the sheet is at the expanded state or is being settled to the expanded state.
    private var isShapeExpanded = false
    private var shapeThemingEnabled = false
    private var paddingBottomSystemWindowInsets = false
    private var paddingLeftSystemWindowInsets = false
    private var paddingRightSystemWindowInsets = false
    private var paddingTopSystemWindowInsets = false

    /**
     * Resource id of the toolbar view this sheet depends on, read in init with View.NO_ID when the
     * attribute is absent; compared against view ids in layoutDependsOn.
     */
    private var toolbarId: Int by Delegates.notNull()

    /**
     * Set in onDependentViewChanged; until then doHybridAdjustments does nothing.
     */
    private var toolbarRef: WeakReference<HybridUiToolbar>? = null

    /**
     * Starts a fresh gesture: forgets the pointer tied to the scrolling child and recycles the
     * velocity tracker so the next event obtains a new one.
     */
    private fun reset() {
        activePointerId = ViewDragHelper.INVALID_POINTER
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    /**
     * ViewDragHelper callbacks for direct drags of the sheet. They capture the sheet, restrict it
     * to vertical motion between the expanded and collapsed offsets, and pick a resting state on
     * release.
     */
    private val dragCallback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // A drag already in progress is not captured again.
            return if (_state == PositionalState.DRAGGING) {
                false
            } else if (touchingScrollingChild) {
                false
            } else if (_state == PositionalState.EXPANDED && activePointerId == pointerId) {
                val scroll = nestedScrollingChild
                if (scroll != null && scroll.canScrollVertically(-1)) {
                    // Let the content scroll up
                    false
                } else {
                    viewRef?.get() == child
                }
            } else {
                viewRef?.get() == child
            }
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            // Called for each pixel change; dy is the change in top, negative when moving up, and
            // the toolbar and callbacks follow every step.
            doHybridAdjustments(top, dy, toolbarAdjustmentStyle)
            dispatchOnSlide(top)
        }

        override fun onViewDragStateChanged(state: Int) {
            // Only the DRAGGING state is set here; the idle and settling transitions are set by
            // startSettlingAnimation and SettleRunnable.
            if (state == ViewDragHelper.STATE_DRAGGING && isDraggable) {
                setStateInternal(PositionalState.DRAGGING)
            }
        }

        // Chooses the resting state from the release velocity and position. Negative yvel means a
        // fling up, zero or a mostly horizontal velocity means nearest offset, and a downward
        // fling collapses or goes half way.
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val targetState: PositionalState
            val top: Int
            if (yvel < 0) { // Moving up
                // With fitToContents there is no half-expanded stop, so a fling up always expands
                // to the content offset.
                if (fitToContents) {
                    top = fitToContentsOffset
                    targetState = PositionalState.EXPANDED
                } else {
                    val currentTop = releasedChild.top
                    // Example: halfExpandedOffset 1000, top 1300, fling up stops at half; from top
                    // 800 it continues to expanded.
                    if (allowHalfExpandedState && currentTop > halfExpandedOffset) {
                        top = halfExpandedOffset
                        targetState = PositionalState.HALF_EXPANDED
                    } else {
                        top = expandedOffset
                        targetState = PositionalState.EXPANDED
                    }
                }
            } else if (yvel == 0f || abs(xvel) > abs(yvel)) {
                // If the Y velocity is 0 or the swipe was mostly horizontal indicated by the X velocity
                // being greater than the Y velocity, settle to the nearest correct height.
                val currentTop = releasedChild.top

                if (fitToContents) {
                    // Nearest of the two stops wins; example fitToContentsOffset 270,
                    // collapsedOffset 1700, top 900 is 630 from expanded and 800 from collapsed,
                    // so it expands.
                    if (abs(currentTop - fitToContentsOffset) < abs(currentTop - collapsedOffset)) {
                        top = fitToContentsOffset
                        targetState = PositionalState.EXPANDED
                    } else {
                        top = collapsedOffset
                        targetState = PositionalState.COLLAPSED
                    }
                } else {
                    if (currentTop < halfExpandedOffset) {
                        // Above the half point, the choice compares the current top with its
                        // distance to the collapsed offset; example top 900, collapsed 1700 gives
                        // 900 against 800, so it goes half way when allowed.
                        if (allowHalfExpandedState && currentTop >= abs(currentTop - collapsedOffset)) {
                            top = halfExpandedOffset
                            targetState = PositionalState.HALF_EXPANDED
                        } else {
                            top = expandedOffset
                            targetState = PositionalState.EXPANDED
                        }
                    } else if (allowHalfExpandedState && abs(currentTop - halfExpandedOffset) < abs(
                            currentTop - collapsedOffset
                        )
                    ) {
                        top = halfExpandedOffset
                        targetState = PositionalState.HALF_EXPANDED
                    } else {
                        top = collapsedOffset
                        targetState = PositionalState.COLLAPSED
                    }
                }
            } else { // Moving Down
                if (fitToContents) {
                    top = collapsedOffset
                    targetState = PositionalState.COLLAPSED
                } else {
                    // Settle to the nearest correct height.
                    val currentTop = releasedChild.top
                    // A downward fling without fitToContents still stops half way if that offset
                    // is nearer than collapsed.
                    if (allowHalfExpandedState && abs(currentTop - halfExpandedOffset) < abs(
                            currentTop - collapsedOffset
                        )
                    ) {
                        top = halfExpandedOffset
                        targetState = PositionalState.HALF_EXPANDED
                    } else {
                        top = collapsedOffset
                        targetState = PositionalState.COLLAPSED
                    }
                }
            }
            // Passing true makes the settle use settleCapturedViewAt, which ViewDragHelper accepts
            // only while the view is being released, as it is here.
            startSettlingAnimation(
                releasedChild,
                targetState,
                top,  /* settleFromViewDragHelper= */
                true
            )
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Keeps the drag between the expanded and collapsed offsets; example top 150 with
            // expandedOffset 270 is held at 270.
            return top.coerceIn(expandedOffset, collapsedOffset)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Horizontal movement is cancelled by keeping the current left.
            return child.left
        }

        override fun getViewVerticalDragRange(child: View): Int {
            // A nonzero range lets ViewDragHelper treat the sheet as vertically draggable.
            return collapsedOffset
        }
    }

    /**
     * The expanded top is always the fit-to-contents offset, whether or not fitToContents is set.
     */
    private val expandedOffset: Int
        get() = fitToContentsOffset

    /**
     * Collapsed top is the parent height minus the peek height. With fitToContents it is never
     * above the content offset, for example parent 2000 and peek 300 give 1700, but a content
     * offset of 1800 raises it to 1800.
     */
    private fun calculateCollapsedOffset() {
        val peek = calculatePeekHeight()
        if (fitToContents) {
            collapsedOffset = max(parentHeight - peek, fitToContentsOffset)
        } else {
            collapsedOffset = parentHeight - peek
        }
    }

    /**
     * Height the sheet may occupy: parent minus the toolbar's navigation bar height and both
     * insets. Example 2000 − 150 − 80 − 40 = 1730.
     */
    private val fullHeight: Int
        get() = parentHeight - this.toolbarNavigationBarHeight - this.insetTop - this.insetBottom

    /**
     * A forced height gets the bottom inset added so the content keeps its requested size above
     * it; without one the full height applies.
     */
    private val desiredHeight: Int
        get() = forcedHeight?.let { it + this@HybridEventVerticalListingsBehavior.insetBottom } ?: this.fullHeight

    /**
     * Copied from the toolbar in onDependentViewChanged; zero until the toolbar is seen.
     */
    private var toolbarNavigationBarHeight = 0

    /**
     * Top offset of the half-expanded stop, computed in calculateHalfExpandedOffset.
     */
    private var halfExpandedOffset = 0

    /**
     * Top offset of the expanded stop, at least 0, computed in calculateFitToContentsOffset.
     */
    private var fitToContentsOffset = 0

    /** Top offset of the sheet when it is collapsed.  */
    private var collapsedOffset = 0

    /**
     * When false, touches are ignored and nested scrolls do not move the sheet, though
     * programmatic settles still work.
     */
    var isDraggable = true

    /**
     * When false, drag and nested scroll releases never choose HALF_EXPANDED.
     */
    var allowHalfExpandedState = true

    /**
     * Installs a window insets listener that records the insets and pads the sheet. The padding is
     * always computed from the padding captured here, so repeated inset dispatches do not stack;
     * for example initial bottom 16 with inset 48 gives 64 every time.
     */
    private fun setWindowInsetsListener(child: View) {
        // Gesture insets are read only from Android Q on, and not when ignored or when the peek
        // height is automatic.
        val shouldHandleGestureInsets =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !gestureInsetBottomIgnored && !peekHeightAuto
        val initialPadding: ViewUtils.RelativePadding = ViewUtils.RelativePadding(
            ViewCompat.getPaddingStart(child),
            child.paddingTop,
            ViewCompat.getPaddingEnd(child),
            child.paddingBottom
        )
        val listener: ViewUtils.OnApplyWindowInsetsListener = object : ViewUtils.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                view: View,
                insets: WindowInsetsCompat,
                initialPadding: ViewUtils.RelativePadding
            ): WindowInsetsCompat {
                // The top inset is always recorded, since fullHeight subtracts it.
                insetTop = insets.systemWindowInsetTop
                val layoutDirection: Int = view.layoutDirection
                val isRtl: Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL
                var bottomPadding: Int = view.paddingBottom
                var leftPadding: Int = view.paddingLeft
                var rightPadding: Int = view.paddingRight

                // Handle padding insets
                if (paddingBottomSystemWindowInsets) {
                    insetBottom = insets.systemWindowInsetBottom
                    bottomPadding = initialPadding.bottom + insetBottom
                }
                if (paddingLeftSystemWindowInsets) {
                    // The captured padding is relative, so in RTL the physical left side uses the
                    // end value.
                    leftPadding =
                        (if (isRtl) initialPadding.end else initialPadding.start)+ insets.systemWindowInsetLeft
                }

                if (paddingRightSystemWindowInsets) {
                    rightPadding =
                        (if (isRtl) initialPadding.start else initialPadding.end)+ insets.systemWindowInsetRight
                }

                view.setPadding(leftPadding, view.paddingTop, rightPadding, bottomPadding)
                if (shouldHandleGestureInsets) {
                    gestureInsetBottom = insets.mandatorySystemGestureInsets.bottom
                }

                // Only update the peek height if we added window insets
                if (paddingBottomSystemWindowInsets || shouldHandleGestureInsets) {
                    // Recomputes the collapsed offset and relayouts a collapsed sheet without
                    // animation.
                    updatePeekHeight(false)
                }

                // Inset changes alter fullHeight, so the expanded offset is refreshed, which also
                // resettles an expanded sheet.
                calculateFitToContentsOffset()
                return insets
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(child) { view, insets ->
            listener.onApplyWindowInsets(view, insets, initialPadding)
        }
        // Insets are requested now if attached, otherwise once on attach, so the listener runs at
        // least once.
        if (ViewCompat.isAttachedToWindow(child)) {
            ViewCompat.requestApplyInsets(child)
        } else {
            child.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        ViewCompat.requestApplyInsets(v)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                }
            )
        }
    }

    /**
     * Maps a resting state to its top offset and animates there. DRAGGING or SETTLING throws.
     * HALF_EXPANDED becomes EXPANDED when fitToContents is on and the half offset is at or above
     * the content offset, for example half 1000 with content offset 1100.
     */
    fun settleToState(child: View, state: PositionalState) {
        var targetState = state
        val top = when (state) {
            PositionalState.EXPANDED -> {
                expandedOffset
            }
            PositionalState.HALF_EXPANDED -> {
                if (fitToContents && halfExpandedOffset <= fitToContentsOffset) {
                    // Skip to the expanded state if we would scroll past the height of the contents.
                    targetState = PositionalState.EXPANDED
                    fitToContentsOffset
                } else {
                    halfExpandedOffset
                }
            }
            PositionalState.COLLAPSED -> {
                collapsedOffset
            }
            else -> {
                throw IllegalArgumentException("Illegal state argument: $state")
            }
        }
        startSettlingAnimation(child, targetState, top,  /* settleFromViewDragHelper= */false)
    }

    /**
     * Starts the animation and tracks it. If ViewDragHelper reports that no movement is needed, or
     * no helper exists yet, the target state is set immediately instead.
     */
    fun startSettlingAnimation(child: View, state: PositionalState, top: Int, settleFromViewDragHelper: Boolean) {
        val startedSettling =
            if (settleFromViewDragHelper) viewDragHelper?.settleCapturedViewAt(child.left, top) == true else {
                viewDragHelper?.smoothSlideViewTo(
                    child,
                    child.left,
                    top
                ) == true
            }
        if (startedSettling) {
            // setStateInternal clears settleRunnable when the state changes, so entering SETTLING
            // creates a fresh runnable on the next line, while a settle that was already SETTLING
            // keeps its posted runnable.
            setStateInternal(PositionalState.SETTLING)
            updateDrawableForTargetState(state)
            settleRunnable = settleRunnable ?: SettleRunnable(child, state)
            // If the SettleRunnable has not been posted, post it with the correct state.
            if (!settleRunnable!!.isPosted) {
                settleRunnable!!.targetState = state
                // Posted to the next animation frame, where it keeps stepping the helper until it
                // finishes.
                ViewCompat.postOnAnimation(child, settleRunnable!!)
                settleRunnable!!.isPosted = true
            } else {
                // Otherwise, if it has been posted, just update the target state.
                settleRunnable!!.targetState = state
            }
        } else {
            setStateInternal(state)
        }
    }

    /**
     * Notifies a copy of the callbacks, so a callback may add or remove callbacks while being
     * notified; nothing is sent before layout.
     */
    fun dispatchOnSlide(top: Int) {
        val frameLayout = viewRef?.get() ?: return
        if (callbacks.isNotEmpty()) {
            for (callback in callbacks.toList()) {
                callback.onSlide(frameLayout)
            }
        }
    }

    /**
     * Single place where a state change is applied. It clears the pending settle, then, only when
     * a view exists, updates sibling accessibility, the corner shape, callbacks and accessibility
     * actions, in that order.
     */
    private fun setStateInternal(state: PositionalState) {
        if (_state == state) {
            return
        }
        _state = state
        settleRunnable = null
        val child = viewRef?.get() ?: return

        when (state) {
            // Expanding hides siblings from accessibility when enabled; resting at half or
            // collapsed restores them. Transitional states leave them as they are.
            PositionalState.EXPANDED -> updateImportantForAccessibility(true)
            PositionalState.HALF_EXPANDED, PositionalState.COLLAPSED -> updateImportantForAccessibility(false)
            else -> {}
        }

        updateDrawableForTargetState(state)

        for (callback in callbacks.toList()) {
            callback.onStateChanged(child, state)
        }
        updateAccessibilityActions()
    }

    /**
     * Animates the corner shape toward interpolation 0 when the target is EXPANDED and 1
     * otherwise. It does nothing when the shape already matches.
     */
    private fun updateDrawableForTargetState(state: PositionalState) {
        if (state == PositionalState.SETTLING) {
            // Special case: we want to know which state we're settling to, so wait for another call.
            return
        }
        val expandedCorners = state == PositionalState.EXPANDED
        if (isShapeExpanded != expandedCorners) {
            isShapeExpanded = expandedCorners
            val interpolatorAnimator = interpolatorAnimator
            if (materialShapeDrawable != null && interpolatorAnimator != null) {
                // A corner animation still running is reversed so it turns back from its current
                // value instead of jumping.
                if (interpolatorAnimator.isRunning) {
                    interpolatorAnimator.reverse()
                } else {
                    val to = if (expandedCorners) 0f else 1f
                    val from = 1f - to
                    interpolatorAnimator.setFloatValues(from, to)
                    interpolatorAnimator.start()
                }
            }
        }
    }

    /**
     * Builds the background drawable from the shape appearance attributes, with DEF_STYLE_RES as
     * the default style. It uses the tint when one was given and otherwise the theme's background
     * color.
     */
    private fun createMaterialShapeDrawable(
        context: Context,
        attrs: AttributeSet?,
        hasBackgroundTint: Boolean,
        bottomSheetColor: ColorStateList? = null
    ) {
        if (!shapeThemingEnabled) {
            return
        }
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(context, attrs, R.attr.bottomSheetStyle, DEF_STYLE_RES)
                .build().also { shapeAppearanceModelDefault = it }
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        materialShapeDrawable.initializeElevationOverlay(context)
        this.materialShapeDrawable = materialShapeDrawable
        if (hasBackgroundTint && bottomSheetColor != null) {
            materialShapeDrawable.fillColor = bottomSheetColor
        } else {
            // If the tint isn't set, use the theme default background color.
            val defaultColor = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.colorBackground, defaultColor, true
            )
            materialShapeDrawable.setTint(defaultColor.data)
        }
    }

    /**
     * Animator for the corner shape; each frame writes its value into the drawable's
     * interpolation, and updateDrawableForTargetState sets the direction.
     */
    private fun createShapeValueAnimator() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = CORNER_ANIMATION_DURATION.toLong()
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            materialShapeDrawable?.setInterpolation(value)
        }
        interpolatorAnimator = animator
    }

    /**
     * Resolves a color attribute through its resource id first, so a referenced color state list
     * is loaded through ContextCompat; otherwise it falls back to the typed array's own value.
     */
    private fun getColorStateList(
        context: Context,
        typedArray: TypedArray,
        @StyleableRes index: Int
    ): ColorStateList? {
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ContextCompat.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    /**
     * Registered callbacks; a set, so adding the same callback twice keeps one entry.
     */
    private val callbacks = mutableSetOf<BottomSheetCallback>()
    private var maximumVelocity = 0f
    /**
     * Pointer that landed on the scrolling child, or the invalid id when none did; tryCaptureView
     * compares against it.
     */
    private var activePointerId = 0
    /**
     * Y of the last ACTION_DOWN, used for the touch slop checks.
     */
    private var initialY = 0
    private var touchingScrollingChild = false
    /**
     * Elevation attribute in pixels, or -1 when absent, in which case the child's own elevation is
     * used.
     */
    private var elevation = -1f
    /**
     * Set when a gesture starts outside the sheet or the sheet cannot be dragged; the rest of that
     * gesture is then not intercepted or handled.
     */
    private var ignoreEvents = false
    private var updateImportantForAccessibilityOnSiblings = false
    /**
     * Siblings' importantForAccessibility values captured when the sheet expands; null when none
     * are stored.
     */
    private var importantForAccessibilityMap: MutableMap<View, Int>? = null
    /**
     * Sign of the last nested pre-scroll dy decides the settle direction in onStopNestedScroll.
     */
    private var lastNestedScrollDy = 0
    private var nestedScrolled = false
    private var nestedScrollingChildRef: WeakReference<View>? = null
    private var velocityTracker: VelocityTracker? = null

    init {
        // Loads the gesture inset buffer from a dimension resource.
        peekHeightGestureInsetBuffer = context.resources
            .getDimensionPixelSize(com.cynetor.vnwebsdk.R.dimen.mtrl_min_touch_target_size)
        // Each attribute is read at its position in the styleable array.
        val attributes = context.obtainStyledAttributes(
            attrs, com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout, 0, 0)
        shapeThemingEnabled = attributes.hasValue(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_shapeAppearance)
        val hasBackgroundTint = attributes.hasValue(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_backgroundTint)
        if (hasBackgroundTint) {
            val bottomSheetColor = getColorStateList(context, attributes, com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_backgroundTint)
            createMaterialShapeDrawable(context, attrs, hasBackgroundTint, bottomSheetColor)
        } else {
            createMaterialShapeDrawable(context, attrs, hasBackgroundTint)
        }
        createShapeValueAnimator()
        elevation = attributes.getDimension(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_android_elevation, -1f)
        val value = attributes.peekValue(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_behavior_peekHeight)
        // A raw value equal to PEEK_HEIGHT_AUTO selects automatic peek height; any other value is
        // read as a dimension in pixels, defaulting to automatic when absent.
        if (value != null && value.data == PEEK_HEIGHT_AUTO) {
            setPeekHeight(value.data)
        } else {
            setPeekHeight(attributes.getDimensionPixelSize(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_behavior_peekHeight, PEEK_HEIGHT_AUTO))
        }
        gestureInsetBottomIgnored = attributes.getBoolean(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_gestureInsetBottomIgnored, false)
        isDraggable = attributes.getBoolean(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_behavior_draggable, true)
        saveFlags = attributes.getInt(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_behavior_saveFlags, SAVE_NONE)
        paddingBottomSystemWindowInsets = attributes.getBoolean(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_paddingBottomSystemWindowInsets, false)
        paddingLeftSystemWindowInsets = attributes.getBoolean(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_paddingLeftSystemWindowInsets, false)
        paddingRightSystemWindowInsets = attributes.getBoolean(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_paddingRightSystemWindowInsets, false)
        // Unlike the other padding flags, this one defaults to true.
        paddingTopSystemWindowInsets = attributes.getBoolean(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_paddingTopSystemWindowInsets, true)
        toolbarId = attributes.getResourceId(com.galrotro.event.view.R.styleable.HybridEventVerticalListingsBehavior_Layout_toolbarId, View.NO_ID)
        attributes.recycle()
        val configuration = ViewConfiguration.get(context)
        maximumVelocity = configuration.scaledMaximumFlingVelocity.toFloat()
    }

    /**
     * Chooses how doHybridAdjustments treats the toolbar; it is read on each movement, and
     * changing it has no immediate effect.
     */
    var toolbarAdjustmentStyle: ToolbarAdjustmentStyle by Delegates.observable(ToolbarAdjustmentStyle.COLLAPSED) { _, _, _ ->
    }

    /**
     * Derives visual effects from the sheet's top. Elevation scales with the distance from
     * expanded, and the toolbar overlay, pill offset and sheet translation follow the chosen
     * style.
     */
    private fun doHybridAdjustments(
        top: Int,
        dy: Int,
        toolbarAdjustmentStyle: ToolbarAdjustmentStyle
    ) {
        val child: View = viewRef?.get() ?: return
        val toolbar: HybridUiToolbar = toolbarRef?.get() ?: return

        // 1 at the collapsed offset, 0 at the expanded offset
        val factor = (((top.toFloat() - collapsedOffset) / (collapsedOffset - expandedOffset)) + 1)

        // Elevation runs from 8 at collapsed to 0 at expanded, passed through dpToPx; for example
        // factor 0.5 gives 4.
        child.elevation = dpToPx(
            (8 * factor),
            child.context
        )

        when (toolbarAdjustmentStyle) {
            ToolbarAdjustmentStyle.COLLAPSED -> {
                toolbar.overlayState = 1.0
                toolbar.pillsAdjustmentY = 0 - toolbar.maxPillsAdjustmentY
                child.translationY = toolbar.maxPillsAdjustmentY.toFloat()
            }
            ToolbarAdjustmentStyle.EXPANDED -> {
                toolbar.overlayState = 0.0
                toolbar.pillsAdjustmentY = 0
                child.translationY = 0f
            }
            ToolbarAdjustmentStyle.SCROLL -> {
                // The overlay stays 0 until the sheet is three quarters of the way to expanded,
                // then rises linearly; for example 1 − factor of 0.875 gives 0.5, and fully
                // expanded gives 1.
                val calculatedOverlayAlpha = (1.0 - factor).let {
                    when {
                        it < 0.75 -> {
                            0.0
                        }
                        it >= 0.75 -> {
                            (it - 0.75) * 4
                        }
                        else -> {
                            1.0
                        }
                    }
                }

                toolbar.overlayState = calculatedOverlayAlpha

                when {
                    // At or below filledStateStackedHeight the pills reset to 0. Above it they
                    // accumulate the movement, and since dy is negative when moving up, an upward
                    // move of 20 adds 20.
                    top >= toolbar.filledStateStackedHeight -> toolbar.pillsAdjustmentY = 0
                    else -> toolbar.pillsAdjustmentY = toolbar.pillsAdjustmentY - dy
                }

                // Fraction from expanded to half-expanded, held at 1 below the half point; example
                // expanded 270, half 1000, top 635 gives 0.5.
                val progressBetweenMinAndExpanded =
                    if (top <= halfExpandedOffset) {
                        (top - expandedOffset).toFloat() / (halfExpandedOffset - expandedOffset)
                    } else {
                        1f
                    }

                // The sheet is pulled up by the pill distance not yet taken, in proportion to how
                // near it is to expanded; example progress 0.5, max 100, pills 40 gives −30.
                child.translationY =
                    (1f - progressBetweenMinAndExpanded) * (0 - (toolbar.maxPillsAdjustmentY - toolbar.pillsAdjustmentY)).toFloat()
            }
        }
    }

    /**
     * A new layout params attachment drops all view references, so the next onLayoutChild redoes
     * the one-time setup and creates a new drag helper.
     */
    override fun onAttachedToLayoutParams(layoutParams: CoordinatorLayout.LayoutParams) {
        super.onAttachedToLayoutParams(layoutParams)
        viewRef = null
        viewDragHelper = null
        toolbarRef = null
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        viewRef = null
        viewDragHelper = null
        toolbarRef = null
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: FrameLayout,
        event: MotionEvent
    ): Boolean {
        // A hidden or non-draggable sheet ignores the whole gesture until the next up or cancel.
        if (!child.isShown || !isDraggable) {
            ignoreEvents = true
            return false
        }
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            reset()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (action) {
            // The end of a gesture clears the scrolling child tracking; a gesture that was ignored
            // returns false here and clears the flag.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchingScrollingChild = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // Reset the ignore flag
                if (ignoreEvents) {
                    ignoreEvents = false
                    return false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                val initialX = event.x.toInt()
                initialY = event.y.toInt()
                // While settling, a touch on the scrolling child is not marked, so the sheet can
                // be caught by the drag helper.
                if (_state != PositionalState.SETTLING) {
                    val scroll = nestedScrollingChild
                    if (scroll != null && parent.isPointInChildBounds(
                            scroll, initialX, initialY
                        )
                    ) {
                        activePointerId = event.getPointerId(event.actionIndex)
                        touchingScrollingChild = true
                    }
                }
                // A touch outside the sheet that is not on the scrolling child is ignored for the
                // rest of the gesture.
                ignoreEvents =
                    activePointerId == MotionEvent.INVALID_POINTER_ID && !parent.isPointInChildBounds(
                        child, initialX, initialY
                    )
            }
            else -> {
            }
        }
        val dragHelper = viewDragHelper
        if (!ignoreEvents && dragHelper != null && dragHelper.shouldInterceptTouchEvent(
                event
            )
        ) {
            return true
        }
        val scroll = nestedScrollingChild
        // Also intercepts a vertical move past touch slop that started outside the scrolling child
        // while not already dragging, so a drag on the sheet's non-scrolling area moves the sheet.
        return action == MotionEvent.ACTION_MOVE && scroll != null && !ignoreEvents && _state != PositionalState.DRAGGING && !parent.isPointInChildBounds(
            scroll, event.x.toInt(), event.y.toInt()
        ) && dragHelper != null && abs(initialY - event.y) > dragHelper.touchSlop
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: FrameLayout,
        event: MotionEvent
    ): Boolean {
        if (!child.isShown || !isDraggable) {
            return false
        }
        val action = event.actionMasked
        // While a drag is in progress, a new down is consumed so the stream stays with the sheet.
        if (_state == PositionalState.DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true
        }
        val dragHelper = viewDragHelper
        // The helper sees the event before reset so it keeps its own pointer tracking for the
        // gesture.
        dragHelper?.processTouchEvent(event)
        if (action == MotionEvent.ACTION_DOWN) {
            reset()
        }
        // Record the velocity
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        // The ViewDragHelper tries to capture only the top-most View. We have to explicitly tell it
        // to capture the bottom sheet in case it is not captured and the touch slop is passed.
        if (dragHelper != null && action == MotionEvent.ACTION_MOVE && !ignoreEvents) {
            if (abs(initialY - event.y) > dragHelper.touchSlop) {
                dragHelper.captureChildView(child, event.getPointerId(event.actionIndex))
            }
        }
        // Returning true keeps receiving the gesture unless it was marked ignored.
        return !ignoreEvents
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FrameLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Each nested scroll starts with no recorded direction; only vertical scrolls are
        // accepted.
        lastNestedScrollDy = 0
        nestedScrolled = false
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FrameLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Flings arriving as non-touch scrolls do not move the sheet.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return
        }
        val scrollingChild = nestedScrollingChild
        // Only the scrolling child found during layout can move the sheet.
        if (target !== scrollingChild) {
            return
        }
        val currentTop = child.top
        val newTop = currentTop - dy
        // Positive dy means the content is pushed upward, so the sheet rises first. Example top
        // 300, expanded 270, dy 50: only 30 is consumed and the sheet stops expanded, leaving 20
        // for the content.
        if (dy > 0) { // Upward
            if (newTop < expandedOffset) {
                consumed[1] = currentTop - expandedOffset
                ViewCompat.offsetTopAndBottom(child, -consumed[1])
                setStateInternal(PositionalState.EXPANDED)
            } else {

                if (!isDraggable) {
                    // Prevent dragging
                    return
                }
                consumed[1] = dy
                ViewCompat.offsetTopAndBottom(child, -dy)
                setStateInternal(PositionalState.DRAGGING)
            }
        } else if (dy < 0) { // Downward
            // Downward scrolls move the sheet unless it is expanded and the content can still
            // scroll up, so content scrolls back to its top first.
            if (_state != PositionalState.EXPANDED || !target.canScrollVertically(-1)) {
                if (newTop <= collapsedOffset) {

                    if (!isDraggable) {
                        // Prevent dragging
                        return
                    }
                    consumed[1] = dy
                    ViewCompat.offsetTopAndBottom(child, -dy)
                    setStateInternal(PositionalState.DRAGGING)
                } else {
                    // Overshooting the collapsed offset consumes only the rest, a negative amount;
                    // example top 1650, collapsed 1700, dy −80 consumes −50 and stops collapsed.
                    consumed[1] = currentTop - collapsedOffset
                    ViewCompat.offsetTopAndBottom(child, -consumed[1])
                    setStateInternal(PositionalState.COLLAPSED)
                }
            }
        }
        // The change in top is the negative of the consumed amount, matching the dy convention of
        // onViewPositionChanged.
        doHybridAdjustments(child.top, -consumed[1], toolbarAdjustmentStyle)
        dispatchOnSlide(child.top)
        lastNestedScrollDy = dy
        nestedScrolled = true
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FrameLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Intentionally left empty
    }

    /**
     * Takes the fling from the scrolling child while the sheet is not expanded, so the content
     * does not fling while the sheet is between stops; when expanded the base behavior decides.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: FrameLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return (isDraggable && target === nestedScrollingChild
            && (state != PositionalState.EXPANDED
            || super.onNestedPreFling(
                coordinatorLayout, child, target, velocityX, velocityY
            )))
    }

    private val nestedScrollingChild: View?
        get() = nestedScrollingChildRef?.get()

    /**
     * Settles after a nested scroll ends. A sheet already at the expanded offset is marked
     * EXPANDED for any target. Otherwise the same rules as onViewReleased apply, with a positive
     * last dy standing for upward movement.
     */
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FrameLayout,
        target: View,
        type: Int
    ) {
        val targetState: PositionalState
        val top: Int
        if (child.top == expandedOffset) {
            setStateInternal(PositionalState.EXPANDED)
            return
        }
        // Scrolls from other views, or ones that never moved the sheet, leave it where it is.
        if (target !== nestedScrollingChild || !nestedScrolled) {
            return
        }
        if (lastNestedScrollDy > 0) {
            if (fitToContents) {
                top = fitToContentsOffset
                targetState = PositionalState.EXPANDED
            } else {
                val currentTop = child.top
                if (allowHalfExpandedState && currentTop > halfExpandedOffset) {
                    top = halfExpandedOffset
                    targetState = PositionalState.HALF_EXPANDED
                } else {
                    top = expandedOffset
                    targetState = PositionalState.EXPANDED
                }
            }
        } else if (lastNestedScrollDy == 0) {
            val currentTop = child.top
            if (fitToContents) {
                if (abs(currentTop - fitToContentsOffset) < abs(
                        currentTop - collapsedOffset
                    )
                ) {
                    top = fitToContentsOffset
                    targetState = PositionalState.EXPANDED
                } else {
                    top = collapsedOffset
                    targetState = PositionalState.COLLAPSED
                }
            } else {
                if (currentTop < halfExpandedOffset) {
                    if (allowHalfExpandedState && currentTop >= abs(
                            currentTop - collapsedOffset
                        )
                    ) {
                        top = halfExpandedOffset
                        targetState = PositionalState.HALF_EXPANDED
                    } else {
                        top = expandedOffset
                        targetState = PositionalState.EXPANDED
                    }
                } else {
                    if (allowHalfExpandedState && abs(currentTop - halfExpandedOffset) < abs(
                            currentTop - collapsedOffset
                        )
                    ) {
                        top = halfExpandedOffset
                        targetState = PositionalState.HALF_EXPANDED
                    } else {
                        top = collapsedOffset
                        targetState = PositionalState.COLLAPSED
                    }
                }
            }
        } else { // lastNestedScrollDy < 0
            if (fitToContents) {
                top = collapsedOffset
                targetState = PositionalState.COLLAPSED
            } else {
                // Settle to nearest height.
                val currentTop = child.top
                if (allowHalfExpandedState && abs(currentTop - halfExpandedOffset) < abs(
                        currentTop - collapsedOffset
                    )
                ) {
                    top = halfExpandedOffset
                    targetState = PositionalState.HALF_EXPANDED
                } else {
                    top = collapsedOffset
                    targetState = PositionalState.COLLAPSED
                }
            }
        }
        // Animated with smoothSlideViewTo, since no drag is being released here.
        startSettlingAnimation(
            child,
            targetState,
            top,  /* settleFromViewDragHelper= */
            false
        )
        nestedScrolled = false
    }

    /**
     * Performs the one-time setup on the first call, then lets the parent lay out the sheet,
     * recomputes all offsets from the new parent size, and offsets the sheet for the current
     * state.
     */
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: FrameLayout,
        layoutDirection: Int
    ): Boolean {
        // A sheet in a parent that fits system windows also fits them, so it receives insets.
        if (ViewCompat.getFitsSystemWindows(parent)
            && !ViewCompat.getFitsSystemWindows(child)
        ) {
            child.setFitsSystemWindows(true)
        }
        var savedTop = 0
        if (viewRef == null) {
            peekHeightMin = parent.resources.getDimensionPixelSize(R.dimen.design_bottom_sheet_peek_height_min)
            setWindowInsetsListener(child)
            viewRef = WeakReference(child)
            if (shapeThemingEnabled && materialShapeDrawable != null) {
                ViewCompat.setBackground(child, materialShapeDrawable)
            }
            // Set elevation on MaterialShapeDrawable
            if (materialShapeDrawable != null) {
                // Use elevation attr if set on bottomsheet; otherwise, use elevation of child view.
                materialShapeDrawable!!.setElevation(if (elevation == -1f) ViewCompat.getElevation(child) else elevation)
                // Update the material shape based on initial state.
                isShapeExpanded = _state == PositionalState.EXPANDED
                materialShapeDrawable!!.setInterpolation(if (isShapeExpanded) 0f else 1f)
            }
            updateAccessibilityActions()
            // An automatic setting becomes YES so the sheet's accessibility actions are exposed.
            if (ViewCompat.getImportantForAccessibility(child) == ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
                ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
        }
        if (this.viewDragHelper == null) {
            this.viewDragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        // First let the parent lay it out
        savedTop = child.top
        parent.onLayoutChild(child, layoutDirection)
        parentWidth = parent.width
        parentHeight = parent.height
        // Order matters: calculateCollapsedOffset reads fitToContentsOffset when fitToContents is
        // on.
        calculateFitToContentsOffset()
        calculateHalfExpandedOffset()
        calculateCollapsedOffset()
        // Offset the bottom sheet
        when (_state) {
            PositionalState.EXPANDED -> {
                // Each offset is added to wherever the parent placed the child.
                ViewCompat.offsetTopAndBottom(child, expandedOffset)
            }
            PositionalState.DRAGGING, PositionalState.SETTLING -> {
                ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
            }
            PositionalState.HALF_EXPANDED -> {
                ViewCompat.offsetTopAndBottom(child, halfExpandedOffset)
            }
            PositionalState.COLLAPSED -> {
                ViewCompat.offsetTopAndBottom(child, collapsedOffset)
            }
        }
        // The scrolling child is searched again on each layout, so content that changes is picked
        // up.
        nestedScrollingChildRef = WeakReference(findScrollingChild(child))
        return true
    }

    /**
     * Optional parameters are restored first; transitional states come back as COLLAPSED because
     * no animation survives the restore.
     */
    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: FrameLayout, state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(parent, child, ss.superState!!)
        restoreOptionalState(ss)
        // Intermediate states are restored as collapsed state
        if (ss.state == PositionalState.DRAGGING || ss.state == PositionalState.SETTLING) {
            _state = PositionalState.COLLAPSED
        } else {
            _state = ss.state
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: FrameLayout): Parcelable {
        return SavedState(super.onSaveInstanceState(parent, child), this)
    }

    /**
     * SAVE_ALL has every bit set, so it restores both parameters; for example SAVE_PEEK_HEIGHT
     * alone restores only the peek height. Restored values are written directly, without
     * recalculating offsets.
     */
    private fun restoreOptionalState(ss: SavedState) {
        if (saveFlags == SAVE_NONE) {
            return
        }
        if (saveFlags == SAVE_ALL || saveFlags and SAVE_PEEK_HEIGHT == SAVE_PEEK_HEIGHT) {
            peekHeight = ss.peekHeight
        }
        if (saveFlags == SAVE_ALL || saveFlags and SAVE_FIT_TO_CONTENTS == SAVE_FIT_TO_CONTENTS) {
            fitToContents = ss.fitToContents
        }
    }

    /**
     * Only the view with the configured toolbar id is a dependency.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        return dependency.id == this.toolbarId
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: FrameLayout,
        dependency: View
    ): Boolean {
        // Throws when the view with the toolbar id is not a HybridUiToolbar. Otherwise it stores
        // the toolbar, takes its collapsed navigation bar height into fullHeight, and places the
        // sheet one z step below it.
        return if (dependency.id == this.toolbarId) {
            this.toolbarRef =
                (dependency as? HybridUiToolbar)?.let { WeakReference(it) } ?: throw IllegalStateException(
                    "`app:toolbarId` (" + parent.context.resources.getResourceEntryName(toolbarId) + ") " +
                        "wasn't a " + HybridUiToolbar::class.qualifiedName
                )

            this.toolbarNavigationBarHeight =
                (dependency as HybridUiToolbar).collapsedNavigationBarHeight

            calculateFitToContentsOffset()

            // Keep the sheet just below the toolbar
            child.z = dependency.z - 1

            // Zero dy reapplies the toolbar effects for the current position without moving the
            // pills.
            doHybridAdjustments(child.top, 0, toolbarAdjustmentStyle)

            true
        } else {
            super.onDependentViewChanged(
                parent, child, dependency
            )
        }
    }

    /**
     * Drives a settle one animation frame at a time. While the helper reports more movement it
     * reposts itself, and when finished, or with no helper, it applies targetState, which may have
     * changed while running.
     */
    inner class SettleRunnable(val view: View, var targetState: PositionalState) : Runnable {
        var isPosted = false
        override fun run() {
            val dragHelper = viewDragHelper
            // Deferred callbacks keep helper callbacks from firing inside this step.
            if (dragHelper == null || !dragHelper.continueSettling( /* deferCallbacks= */true)) {
                setStateInternal(targetState)
                isPosted = false
            } else {
                ViewCompat.postOnAnimation(view, this)
            }
        }
    }

    object ViewUtils {
        interface OnApplyWindowInsetsListener {
            fun onApplyWindowInsets(
                view: View, insets: WindowInsetsCompat, initialPadding: RelativePadding
            ): WindowInsetsCompat
        }

        data class RelativePadding(
            val start: Int,
            val top: Int,
            val end: Int,
            val bottom: Int
        )
    }

    /**
     * Parcels state as its enum ordinal, then peek height, then fitToContents as 1 or 0. The read
     * constructor uses the same order, and reordering PositionalState changes what saved ordinals
     * mean.
     */
    class SavedState : AbsSavedState {
        val state: PositionalState
        var peekHeight: Int = 0
        var fitToContents: Boolean = false

        @JvmOverloads
        constructor(source: Parcel, loader: ClassLoader? = null) : super(source, loader) {
            state = PositionalState.values()[source.readInt()]
            peekHeight = source.readInt()
            fitToContents = source.readInt() == 1
        }

        /**
         * Copies the current state even if transitional; onRestoreInstanceState maps DRAGGING and
         * SETTLING to COLLAPSED.
         */
        constructor(superState: Parcelable?, behavior: HybridEventVerticalListingsBehavior) : super(superState!!) {
            state = behavior._state
            peekHeight = behavior.peekHeight
            fitToContents = behavior.fitToContents
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(state.ordinal)
            out.writeInt(peekHeight)
            out.writeInt(if (fitToContents) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(parcel, loader)
                }

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    enum class PositionalState {
        DRAGGING,
        SETTLING,
        EXPANDED,
        COLLAPSED,
        HALF_EXPANDED
    }

    enum class ToolbarAdjustmentStyle {
        COLLAPSED,
        EXPANDED,
        SCROLL
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SaveFlags

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks.add(callback)
    }

    fun removeBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks.remove(callback)
    }

    /**
     * Clearing viewRef also makes the next layout redo the one-time setup, including a new insets
     * listener.
     */
    fun resetScrollingChild() {
        nestedScrollingChildRef = null
        viewRef = null
    }

    /**
     * When true, expanding marks siblings as hidden from accessibility and collapsing restores
     * them.
     */
    fun setUpdateImportantForAccessibilityOnSiblings(updateImportantForAccessibilityOnSiblings: Boolean) {
        this.updateImportantForAccessibilityOnSiblings = updateImportantForAccessibilityOnSiblings
    }

    /**
     * Depth-first search for the first visible view with nested scrolling enabled, including the
     * view itself; invisible subtrees are skipped entirely, and null means none.
     */
    @VisibleForTesting
    fun findScrollingChild(view: View): View? {
        if (view.visibility != View.VISIBLE) {
            return null
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view
        }
        if (view is ViewGroup) {
            for (child in view.children) {
                val scrollingChild = findScrollingChild(child)
                if (scrollingChild != null) {
                    return scrollingChild
                }
            }
        }
        return null
    }

    /**
     * Expanded top is parent height minus desiredHeight, never negative; example parent 2000,
     * desired 1730 gives 270, while desired 2200 gives 0. An expanded sheet is moved to the new
     * value.
     */
    private fun calculateFitToContentsOffset() {
        fitToContentsOffset = max(0, parentHeight - desiredHeight)
        if (viewRef != null && viewRef!!.get() != null && currentTargetState == PositionalState.EXPANDED) {
            // Re-layout to the new value, if the sheet is expanded.
            settleToStatePendingLayout(PositionalState.EXPANDED)
        }
    }

    /**
     * While the parent has a layout pending and the view is attached, the settle is posted to run
     * after that layout, so it uses fresh offsets.
     */
    private fun settleToStatePendingLayout(state: PositionalState) {
        val child = viewRef?.get() ?: return
        // Wait for a pending layout before settling
        if (child.parent.isLayoutRequested && ViewCompat.isAttachedToWindow(child)) {
            child.post { settleToState(child, state) }
        } else {
            settleToState(child, state)
        }
    }

    /**
     * Applies a new peek height: the collapsed offset is recomputed, and only a sheet resting at
     * or heading to collapsed is moved, by animation or by relayout.
     */
    private fun updatePeekHeight(animate: Boolean) {
        val viewRef = viewRef ?: return
        calculateCollapsedOffset()
        if (currentTargetState == PositionalState.COLLAPSED) {
            val child = viewRef.get() ?: return
            if (animate) {
                settleToStatePendingLayout(currentTargetState)
            } else {
                child.requestLayout()
            }
        }
    }

    /**
     * Sets whether this behavior should expand the sheet to fit its contents.
     */
    fun setFitToContents(fitToContents: Boolean) {
        // Recalculation of the collapsed offset needs a laid-out view; the content offset is
        // recomputed either way.
        if (this.fitToContents == fitToContents) {
            return
        }
        this.fitToContents = fitToContents
        if (viewRef != null) {
            calculateCollapsedOffset()
        }
        calculateFitToContentsOffset()

        // The half-expanded state isn't used when fitting to contents.
        setStateInternal(
            when {
                // A half-expanded sheet is switched to EXPANDED without animation; its position
                // follows on the next settle or layout.
                this.fitToContents && _state == PositionalState.HALF_EXPANDED -> {
                    PositionalState.EXPANDED
                }
                else -> {
                    _state
                }
            }
        )

        updateAccessibilityActions()
    }

    /**
     * Half-expanded top is the parent height minus the forced half height, or half the parent;
     * example parent 2000 gives 1000, forced 600 gives 1400.
     */
    private fun calculateHalfExpandedOffset() {
        val halfHeight = forcedHalfHeight ?: (parentHeight * 0.5).roundToInt()
        halfExpandedOffset = parentHeight - halfHeight
    }

    private var forcedHalfHeight: Int? = null

    /**
     * Null returns to half the parent height. Before layout only the value is stored, and
     * onLayoutChild uses it.
     */
    fun setHalfExpandedHeight(halfExpandedHeight: Int?) {
        forcedHalfHeight = halfExpandedHeight
        if (viewRef != null) {
            calculateHalfExpandedOffset()
        }
        val targetState = currentTargetState
        if (targetState == PositionalState.HALF_EXPANDED) {
            val child = viewRef?.get()
            if (child != null) settleToStatePendingLayout(targetState)
        }
    }

    /**
     * Accessibility actions go through the public state setter, so they animate like any other
     * request.
     */
    private fun createAccessibilityViewCommandForState(state: PositionalState): AccessibilityViewCommand {
        return AccessibilityViewCommand { _, _ ->
            this.state = state
            true
        }
    }

    private fun addAccessibilityActionForState(
        child: FrameLayout, @StringRes stringResId: Int, state: PositionalState
    ): Int {
        return ViewCompat.addAccessibilityAction(
            child,
            child.resources.getString(stringResId),
            createAccessibilityViewCommandForState(state))
    }

    private fun replaceAccessibilityActionForState(
        child: FrameLayout, action: AccessibilityActionCompat, state: PositionalState
    ) {
        ViewCompat.replaceAccessibilityAction(
            child, action, null, createAccessibilityViewCommandForState(state)
        )
    }

    /**
     * Rebuilds the sheet's accessibility actions for the current state. The standard actions and
     * the previous custom one are removed first, so repeated calls do not pile up actions.
     */
    private fun updateAccessibilityActions() {
        val child: FrameLayout = viewRef?.get() ?: return

        ViewCompat.removeAccessibilityAction(child, AccessibilityNodeInfoCompat.ACTION_COLLAPSE)
        ViewCompat.removeAccessibilityAction(child, AccessibilityNodeInfoCompat.ACTION_EXPAND)
        ViewCompat.removeAccessibilityAction(child, AccessibilityNodeInfoCompat.ACTION_DISMISS)
        if (expandHalfwayActionId != View.NO_ID) {
            ViewCompat.removeAccessibilityAction(child, expandHalfwayActionId)
        }
        // Half-way is offered only when not fitting contents and not already there.
        if (!fitToContents && _state != PositionalState.HALF_EXPANDED) {
            expandHalfwayActionId = addAccessibilityActionForState(
                child,
                R.string.bottomsheet_action_expand_halfway,
                PositionalState.HALF_EXPANDED
            )
        }
        when (_state) {
            PositionalState.COLLAPSED -> {
                val nextState = if (fitToContents) PositionalState.EXPANDED else PositionalState.HALF_EXPANDED
                replaceAccessibilityActionForState(child, AccessibilityActionCompat.ACTION_EXPAND, nextState)
            }
            PositionalState.EXPANDED -> {
                val nextState = if (fitToContents) {
                    PositionalState.COLLAPSED
                } else {
                    PositionalState.HALF_EXPANDED
                }
                replaceAccessibilityActionForState(child, AccessibilityActionCompat.ACTION_COLLAPSE, nextState)
            }
            PositionalState.HALF_EXPANDED -> {
                replaceAccessibilityActionForState(
                    child, AccessibilityActionCompat.ACTION_COLLAPSE, PositionalState.COLLAPSED)
                replaceAccessibilityActionForState(
                    child, AccessibilityActionCompat.ACTION_EXPAND, PositionalState.EXPANDED)
            }
            else -> {}
        }
    }

    /**
     * When expanding, the siblings' values are captured once; a second expand while captured does
     * nothing. Collapsing restores them only when sibling updates are enabled, and always drops
     * the capture.
     */
    private fun updateImportantForAccessibility(expanded: Boolean) {
        val viewRef = viewRef?.get() ?: return
        val viewParent = viewRef.parent
        if (viewParent !is CoordinatorLayout) {
            return
        }
        val childCount: Int = viewParent.childCount
        if (expanded) {
            if (importantForAccessibilityMap != null) {
                return
            } else {
                importantForAccessibilityMap = HashMap(childCount)
            }
        }
        for (i in 0 until childCount) {
            val child = viewParent.getChildAt(i)
            if (child === viewRef) {
                continue
            }
            if (expanded) {
                importantForAccessibilityMap!![child] = child.importantForAccessibility

                if (updateImportantForAccessibilityOnSiblings) {
                    ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                }
            } else {
                if (updateImportantForAccessibilityOnSiblings && importantForAccessibilityMap != null && importantForAccessibilityMap!!.containsKey(child)
                ) {
                    val importantForAccessibility: Int = importantForAccessibilityMap!![child]!!
                    ViewCompat.setImportantForAccessibility(child, importantForAccessibility)
                }
            }
        }
        if (!expanded) {
            importantForAccessibilityMap = null
        } else if (updateImportantForAccessibilityOnSiblings) {
            viewRef.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun setPeekHeight(peekHeight: Int) {
        setPeekHeight(peekHeight, false)
    }

    /**
     * PEEK_HEIGHT_AUTO switches to automatic sizing; any other value turns it off and is clamped
     * at 0, so −50 stores 0. Unchanged values trigger nothing.
     */
    fun setPeekHeight(peekHeight: Int, animate: Boolean) {
        var layout = false
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            if (!peekHeightAuto) {
                peekHeightAuto = true
                layout = true
            }
        } else if (peekHeightAuto || this.peekHeight != peekHeight) {
            peekHeightAuto = false
            this.peekHeight = max(0, peekHeight)
            layout = true
        }
        // Trigger a re-layout of the view if needed.
        if (layout) {
            updatePeekHeight(animate)
        }
    }

    /**
     * Returns the collapsed height in pixels. Automatic mode uses the parent height minus a 16:9
     * band of its width; example 2000 − 1080 × 9 / 16 = 1393, raised to peekHeightMin, capped at
     * desiredHeight, plus the bottom inset.
     */
    private fun calculatePeekHeight(): Int {
        return if (peekHeightAuto) {
            max(peekHeightMin, parentHeight - parentWidth * 9 / 16).coerceAtMost(
                desiredHeight
            ) + this.insetBottom
        } else {
            // With gesture navigation and no bottom padding, the peek height must clear the
            // gesture area; example peek 60, inset 48, buffer 48 gives 96.
            if (!gestureInsetBottomIgnored && !paddingBottomSystemWindowInsets
                && gestureInsetBottom > 0
            ) {
                // Ensure the peek height does not overlap with the gesture navigation
                return max(
                    peekHeight,
                    gestureInsetBottom + peekHeightGestureInsetBuffer
                )
            }
            peekHeight + this.insetBottom
        }
    }

    /**
     * Callback for monitoring events about bottom sheets.
     */
    abstract class BottomSheetCallback {
        /**
         * Called when the bottom sheet is being dragged.
         *
         * @param bottomSheet The bottom sheet view.
         */
        abstract fun onSlide(bottomSheet: FrameLayout)

        /**
         * Called when the bottom sheet changes its state.
         *
         * @param bottomSheet The bottom sheet view.
         * @param newState The new state.
         */
        abstract fun onStateChanged(bottomSheet: FrameLayout, newState: PositionalState)
    }

    companion object {
        /**
         * Corner shape animation length in milliseconds.
         */
        private const val CORNER_ANIMATION_DURATION = 500

        private const val IS_LOGGING_ENABLED = false

        private const val TAG = "HybridEventVerticalListingsBehavior"

        /**
         * Default style for reading the shape appearance when the layout gives none.
         */
        private val DEF_STYLE_RES = R.style.Widget_Design_BottomSheet_Modal

        /**
         * This flag may be used to save the peek height across restoration of its host.
         */
        const val SAVE_PEEK_HEIGHT = 0x01

        /**
         * This flag may be used to save whether the sheet should fit to its contents across
         * restoration of its host.
         */
        const val SAVE_FIT_TO_CONTENTS = 1 shl 1

        /**
         * This flag may be used to save all parameters across restoration of its host.
         */
        const val SAVE_ALL = -1

        /** This flag doesn't save any parameters.  */
        const val SAVE_NONE = 0

        /**
         * Value for [setPeekHeight] to determine the peek height automatically.
         */
        const val PEEK_HEIGHT_AUTO = -1
    }
}
