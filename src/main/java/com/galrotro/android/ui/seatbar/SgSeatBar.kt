/*
 * A ConstraintLayout bar that slides up from below its own height to show a message, collapses
 * after a delay by swapping constraint sets under a ChangeBounds transition, and slides back down
 * on hide. show and hide push RevealState requests into a relay. Once the view is attached, it
 * subscribes to that relay, pairs each request with the latest ViewState, and posts showBar or
 * hideBar to the main thread. updateState switches between four ConstraintSets cloned at
 * construction and records the new ViewState. Delayed work is tied to animationCancelled and the
 * view scope through smartDisposeForScope.
 */
package com.galrotro.android.ui.seatbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.R
import com.galrotro.android.rx.util.smartDisposeForScope
import com.galrotro.android.ui.databinding.SgSeatBarInitialStateBinding
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

open class SgSeatBar @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {

    /**
     * A BehaviorRelay keeps the latest request, so a show or hide issued before attach is still
     * delivered when onAttachedToWindow subscribes.
     */
    private val showRequests = BehaviorRelay.create<RevealState>()

    val binding: SgSeatBarInitialStateBinding
    /**
     * Starts Expanded to match the inflated layout that outerExpandedConstraints is cloned from.
     */
    private val viewState = BehaviorRelay.createDefault<ViewState>(ViewState.Expanded)
    /**
     * A PublishRelay emits only to current subscribers; showBar and hideBar fire it before
     * starting new work.
     */
    private val animationCancelled = PublishRelay.create<Unit>()

    private val outerCollapsedInnerConstraints: ConstraintSet
    private val outerExpandedInnerConstraints: ConstraintSet
    private val outerCollapsedConstraints: ConstraintSet
    private val outerExpandedConstraints: ConstraintSet

    /**
     * Becomes true only at the end of an enter animation that finishes while the view is attached;
     * it is never reset.
     */
    @Volatile
    var hasShown: Boolean = false

    var backgroundColor: Int? = null
        set(value) {
            field = value
            // A null value falls back to the brand primary color.
            binding.seatBarBackground.setCardBackgroundColor(value ?: ContextCompat.getColor(context, R.color.sg_brand_primary))
        }

    var textColor: Int? = null
        set(value) {
            field = value
            // A null value leaves the current text color unchanged.
            if (value != null) {
                binding.innerInitialState.seatBarText.setTextColor(value)
            }
        }

    var defaultText: String? = null
        set(value) {
            field = value
            binding.innerInitialState.seatBarText.text = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            binding.innerInitialState.seatBarIcon.setImageDrawable(value)
        }

    var enterInterpolator: Interpolator = OvershootInterpolator()
    var exitInterpolator: Interpolator = AnticipateInterpolator()
    var collapseInterpolator: Interpolator = AccelerateInterpolator()
    /**
     * Duration in milliseconds of the expand/collapse transition in updateState.
     */
    var collapseDuration = 250L

    init {
        layoutInflater().inflate(R.layout.sg_seat_bar_initial_state, this)

        binding = SgSeatBarInitialStateBinding.bind(this)

        // The bar starts invisible; the start action in showBar makes it visible.
        visibility = View.INVISIBLE

        // Attributes are read by index from R.styleable.SgSeatBar. Missing colors fall back to
        // brand primary and the theme's primary text color.
        set?.let {
            val styles = context.obtainStyledAttributes(set, R.styleable.SgSeatBar)

            icon = context.getDrawableCompat(styles, 1)
            defaultText = styles.getString(2)
            backgroundColor = styles.getColor(
                0,
                ContextCompat.getColor(context, R.color.sg_brand_primary)
            )
            textColor = styles.getColor(
                3,
                binding.innerInitialState.seatBarText.getThemeColorCompat(R.attr.sgColorTextPrimary)
            )

            styles.recycle()
        }
        outerCollapsedInnerConstraints = ConstraintSet()
        outerCollapsedInnerConstraints.clone(context, R.layout.sg_seat_bar_inner_collapsed_state)

        outerExpandedInnerConstraints = ConstraintSet()
        outerExpandedInnerConstraints.clone(context, R.layout.sg_seat_bar_inner_initial_state)

        outerCollapsedConstraints = ConstraintSet()
        outerCollapsedConstraints.clone(context, R.layout.sg_seat_bar_collapsed_state)

        outerExpandedConstraints = ConstraintSet()
        // Cloning from this must follow inflation, so the set captures the inflated, expanded
        // layout.
        outerExpandedConstraints.clone(this)
    }

    fun show(
        text: String?,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ) {
        // Uses Show's default length of 3, so a call without timeUnit collapses after 3 seconds.
        showRequests.accept(RevealState.Show(text, timeUnit = timeUnit))
    }

    /** Shows the bar for length in timeUnit, seconds unless given. */
    fun show(
        text: String?,
        length: Long,
        timeUnit: TimeUnit = TimeUnit.SECONDS
    ) {
        showRequests.accept(RevealState.Show(text, length, timeUnit))
    }

    fun hide() {
        // Every Hide() is equal to every other, so consecutive hides are reduced to one by
        // distinctUntilChanged.
        showRequests.accept(RevealState.Hide())
    }

    private companion object {
        sealed class RevealState {
            data class Show(val text: String?, val length: Long = 3, val timeUnit: TimeUnit) : RevealState()
            data class Hide(val temporarily: Boolean = false) : RevealState()
        }

        sealed class ViewState {
            object Expanded : ViewState()
            object Collapsed : ViewState()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (layoutParams as? CoordinatorLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.dodgeInsetEdges = Gravity.BOTTOM
        }

        // Posted so that height is measured first; this parks the bar fully below its resting
        // position.
        post { translationY = height.toFloat() }

        // distinctUntilChanged compares the data classes by value. A repeat of the same text,
        // length and unit right after itself is dropped until a different request arrives.
        showRequests
            .distinctUntilChanged()
            .withLatestFrom(viewState)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe { (event, viewState) ->
                if (event is RevealState.Show) {
                    // Posting defers the animation to a later pass of the main-thread queue.
                    post { showBar(event, viewState) }
                } else if (event is RevealState.Hide) {
                    post { hideBar() }
                }
            }
    }

    private fun showBar(show: RevealState.Show, viewState: ViewState) {
        // Stops any running animation and signals animationCancelled so timers from an earlier
        // request do not act on this one.
        animation?.cancel()
        clearAnimation()
        animationCancelled.accept(Unit)

        // Null text keeps whatever text is already shown.
        show.text?.let { binding.innerInitialState.seatBarText.text = it }

        animate()
            .translationY(0f)
            .setInterpolator(enterInterpolator)
            .withStartAction { visibility = View.VISIBLE }
            .withEndAction {
                // Skips the state changes if the view was detached while animating.
                if (isAttachedToWindow) {
                    hasShown = true

                    // viewState is the state when the request was paired, not now. If it was
                    // Collapsed and text is present, the bar expands at once, then collapses after
                    // length; for example, show("Hi", 5) re-expands and collapses 5 seconds later.
                    if (viewState == ViewState.Collapsed && binding.innerInitialState.seatBarText.text?.isNotBlank() == true) {
                        updateState(0, TimeUnit.SECONDS, true)
                        Observable
                            .timer(show.length, show.timeUnit)
                            .smartDisposeForScope(animationCancelled, ViewScopeProvider.from(this) as ViewScopeProvider)
                            .subscribe(
                                { updateState(0, TimeUnit.SECONDS, false) },
                                { /* NOOP */ }
                            )
                    } else {
                        // When expanded, or when the text is blank, this schedules a collapse
                        // after length; if the state is already Collapsed, updateState returns
                        // immediately.
                        updateState(show.length, show.timeUnit, false)
                    }
                }
            }
            .start()
    }

    private fun hideBar() {
        animation?.cancel()
        clearAnimation()
        animationCancelled.accept(Unit)

        // Slides down by its own height, back to the parked position set in onAttachedToWindow;
        // viewState is left unchanged.
        animate()
            .translationY(height.toFloat())
            .setInterpolator(exitInterpolator)
            .withEndAction {
                if (isAttachedToWindow) {
                    // GONE, unlike the initial INVISIBLE, also removes the bar from layout.
                    visibility = View.GONE
                }
            }
            .start()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks go to the card background rather than this container.
        binding.seatBarBackground.setOnClickListener(l)
    }

    /**
     * treatAsInitial true expands and false collapses; the call returns early if the state is
     * already the target.
     */
    fun updateState(delay: Long, timeUnit: TimeUnit, treatAsInitial: Boolean) {
        val currentState = viewState.value

        if (treatAsInitial) {
            if (currentState == ViewState.Expanded) {
                return
            }
        } else {
            if (currentState == ViewState.Collapsed) {
                return
            }
        }

        fun transition() {
            val transitionSet = TransitionSet()
            transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
            transitionSet.addTransition(ChangeBounds())

            transitionSet.duration = collapseDuration
            transitionSet.interpolator = collapseInterpolator
            // The transition must begin before applyTo so that ChangeBounds animates from the old
            // bounds to the new ones.
            TransitionManager.beginDelayedTransition(this, transitionSet)

            (if (treatAsInitial) outerExpandedConstraints else outerCollapsedConstraints).applyTo(this)

            (if (treatAsInitial) outerExpandedInnerConstraints else outerCollapsedInnerConstraints).applyTo(
                binding.innerInitialState.seatBarInnerConstraints
            )

            if (!treatAsInitial) {
                // Clearing the text on collapse means a later collapsed show with null text finds
                // it blank and does not re-expand.
                binding.innerInitialState.seatBarText.text = null
            }
        }

        if (delay == 0L) {
            transition()
        } else {
            Observable
                .timer(delay, timeUnit)
                .smartDisposeForScope(animationCancelled, ViewScopeProvider.from(this) as ViewScopeProvider)
                .subscribe(
                    { transition() },
                    { /* NOOP */ }
                )
        }

        // The state is recorded immediately, even when the transition is delayed. During a
        // 3-second delay it already reads Collapsed, so a second collapse call returns early.
        viewState.accept(if (treatAsInitial) ViewState.Expanded else ViewState.Collapsed)
    }
}
