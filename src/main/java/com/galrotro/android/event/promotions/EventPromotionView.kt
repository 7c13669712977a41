/*
 * A banner that drops in from above, shows one or more promotion cards in turn, then collapses and
 * slides mostly out of view. Relays carry the flow. Once modeSet and viewModelRelay have each
 * emitted, the first model is bound and the view animates down. Each finished step pushes the next
 * index into animateNextRelay, or a collapse request into collapseRelay after the last card.
 * pausedRelay ends every chain, and setWobbleView must be called before setMode or the collapse,
 * since relativeView is lateinit and reading it unset throws.
 */
package com.galrotro.android.event.promotions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.util.smartDisposeForScope
import com.galrotro.android.ui.util.WindowUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.isInPortrait
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.view.Wobbleable
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.roundToLong

@StabilityInferred(parameters = 0)
class EventPromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Its first value unblocks the intro chain. Its current value at slide-up decides whether the
     * card also fades out, which happens only for GA, the only mode setMode emits.
     */
    val modeSet: BehaviorRelay<Mode> = BehaviorRelay.create()

    /**
     * The first list is used for the intro. The latest list is paired with each index from
     * animateNextRelay while cycling.
     */
    val viewModelRelay: BehaviorRelay<List<EventPromotionViewModel>> = BehaviorRelay.create()
    /**
     * Carries the index of the card to show next. Each value restarts the 3-second wait through
     * switchMap.
     */
    val animateNextRelay: PublishRelay<Int> = PublishRelay.create()
    /**
     * Carries fromScroll and the wait before collapsing. fromScroll picks the shorter transition
     * and skips the pre-slide pause. Any emission also ends the cycling chain through takeUntil.
     */
    val collapseRelay: PublishRelay<Pair<Boolean, Pair<Long, TimeUnit>>> = PublishRelay.create()

    // for unsubscribing all subscriptions
    val pausedRelay: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * The card the user sees and clicks. backgroundPromotion is only a staging card for the
     * cross-fade.
     */
    private val foregroundPromotion: CardView by findViewLazy(R.id.promotionForeground)
    private val backgroundPromotion: CardView by findViewLazy(R.id.promotionBackground)

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var imageLoader: SgImageLoader

    interface Injector {
        fun inject(view: EventPromotionView)
    }

    interface Listener {
        fun onPromotionShown(id: String)
        fun onPromotionClicked()
    }

    /**
     * Both sets are cloned once in init and applied only when the banner collapses.
     */
    private val collapsedConstraints = ConstraintSet()
    private val collapsedInnerConstraints = ConstraintSet()

    /**
     * The layout is inflated and injection is done before the cards are touched, because init and
     * bind read the inflated children and the injected imageLoader and logger.
     */
    init {
        View.inflate(context, R.layout.event_promotion_view, this)

        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Injector>(context, null).inject(this)
        }

        // The view stays invisible until the intro animation's start action shows it.
        visibility = View.INVISIBLE

        collapsedConstraints.clone(context, R.layout.event_promotion_view_constraints)
        collapsedInnerConstraints.clone(context, R.layout.event_promotion_view_constraints_inner)

        foregroundPromotion.init()
        foregroundPromotion.setOnClickListener {
            listener?.onPromotionClicked()
        }

        backgroundPromotion.init()

        // Shift up to be initially off screen
        doOnPreDraw {
            // Height is 0 before layout, so this waits for pre-draw. It places the view one full
            // height above its spot, and the intro animates translationY back to 0.
            translationY = -height.toFloat()
        }
    }

    private fun CardView.init() {
        // SRC_IN with white keeps only the image's alpha shape, so every icon shows as a white
        // silhouette.
        findViewById<ImageView>(R.id.promotionImage)!!.run {
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

        findViewById<TextView>(R.id.promotionTitle)!!.setTextColor(
            ContextCompat.getColor(context, R.color.text_on_dark)
        )
    }

    var listener: Listener? = null
    lateinit var relativeView: WeakReference<View>

    /**
     * Sets the top padding to the title bar height plus 50dp in portrait or 25dp otherwise. For
     * example, with a 60px title bar and 50dp converting to 100px, the padding is 160px. If the
     * wobble view is not laid out yet, the padding waits for its next layout. If that view has
     * been collected, the padding is left as it is.
     */
    fun setMode(activity: AppCompatActivity) {
        modeSet.accept(Mode.GA)

        activity.isInPortrait().let { isGaAndPortrait ->
            relativeView.get()?.let { relative ->
                if (!ViewCompat.isLaidOut(relative) || relative.isLayoutRequested) {

                    relative.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removing itself makes the listener run once, so later layouts do not
                            // reset the padding.
                            v.removeOnLayoutChangeListener(this)
                            val titleBarHeight = WindowUtils.getTitleBarHeight(activity.window)
                            setPadding(
                                paddingLeft,
                                titleBarHeight + (if (isGaAndPortrait) 50 else 25).dpToPx(context),
                                paddingRight,
                                paddingBottom,
                            )
                        }
                    })

                    // Skips the immediate padding below, because the listener will apply it.
                    return@let
                }

                val titleBarHeight = WindowUtils.getTitleBarHeight(activity.window)
                setPadding(
                    paddingLeft,
                    titleBarHeight + (if (isGaAndPortrait) 50 else 25).dpToPx(context),
                    paddingRight,
                    paddingBottom,
                )
            }
        }
    }

    /**
     * The callback runs after the remote image loads, and also after the local fallback is set and
     * logged. Either way the caller's next step, such as the intro animation, still happens.
     */
    private fun CardView.bind(model: EventPromotionViewModel, function: () -> Unit) {
        findViewById<TextView>(R.id.promotionTitle)!!.apply {
            text = model.title
        }

        setCardBackgroundColor(
            ContextCompat.getColor(context, model.backgroundColorRes)
        )

        findViewById<ImageView>(R.id.promotionImage)!!.apply {
            loadBlankSafe(
                imageLoader = imageLoader,
                url = model.imageUrl,
                onSuccess = { function() },
                onError = {
                    setVectorDrawable(model.fallbackImage)
                    logger.e(TAG, "Unexpectedly had to fallback to local image asset. Remote image URL was ${model.imageUrl}")
                    function()
                },
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Waits for the first mode and the first model list, then 1 second, and runs once. With an
        // empty list nothing is shown and no relay fires, so the view stays hidden above its spot
        // and never collapses.
        modeSet.take(1)
            .switchMap { viewModelRelay.take(1) }
            .switchMap { models ->
                Observable.timer(DELAY_INITIAL.first, DELAY_INITIAL.second).map { models }
            }
            .firstElement()
            .smartDispose()
            .subscribe { models ->
                if (models.isEmpty()) return@subscribe
                // A single card goes straight to collapse after DELAY_BETWEEN_EACH. Several cards
                // start the cycle at index 1.
                val isSingle = models.size == 1

                val model = models.first()

                foregroundPromotion.bind(model) {
                    animate()
                        .translationY(0F)
                        .setInterpolator(OvershootInterpolator())
                        .withStartAction { visibility = View.VISIBLE }
                        .withEndAction {
                            // Once the first view is shown, set up a way to cycle through the rest
                            listener?.onPromotionShown(model.id)

                            if (isSingle) {
                                collapseRelay.accept(false to DELAY_BETWEEN_EACH)
                            } else {
                                animateNextRelay.accept(1)
                            }
                        }
                        .start()
                }
            }

        // Every new index, or a new model list, restarts a 3-second timer before the swap. The
        // chain ends on the first collapse request or when paused.
        Observables.combineLatest(animateNextRelay, viewModelRelay)
            .switchMap { pair ->
                Observable.timer(DELAY_BETWEEN_EACH.first, DELAY_BETWEEN_EACH.second).map {
                    pair
                }
            }
            .takeUntil(collapseRelay)
            .smartDisposeForScope(pausedRelay, ViewScopeProvider.from(this) as ViewScopeProvider)
            .subscribe { (current, models) ->
                val model = models.getOrNull(current) ?: return@subscribe

                backgroundPromotion.bind(model) {}
                // The background card starts slightly narrower and transparent so the cross-fade
                // can grow and reveal it.
                backgroundPromotion.scaleX *= 0.95F
                backgroundPromotion.alpha = 0F
                backgroundPromotion.visibility = View.VISIBLE

                val animatePrimaryFadeOut = ObjectAnimator.ofFloat(foregroundPromotion, View.ALPHA, 1F, 0F)
                val animatePrimaryZoomOut = ObjectAnimator.ofFloat(foregroundPromotion, View.SCALE_X, foregroundPromotion.scaleX, foregroundPromotion.scaleX * .95F)

                val animateSecondaryFadeIn = ObjectAnimator.ofFloat(backgroundPromotion, View.ALPHA, 0F, 1F)
                val animateSecondaryZoomIn = ObjectAnimator.ofFloat(backgroundPromotion, View.SCALE_X, backgroundPromotion.scaleX, backgroundPromotion.scaleX * 1.05F)

                // The foreground fades out and shrinks 5% while the background fades in and grows
                // 5%, all over 300ms.
                AnimatorSet()
                    .apply {
                        duration = 300L
                        interpolator = DecelerateInterpolator()
                        playTogether(
                            animatePrimaryFadeOut,
                            animatePrimaryZoomOut,
                            animateSecondaryFadeIn,
                            animateSecondaryZoomIn
                        )
                        addListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animator: Animator) {
                                }

                                override fun onAnimationEnd(animator: Animator) {

                                    // pass scale and alpha from background to foreground to not get bounce/flicker after rebinding
                                    foregroundPromotion.scaleX = backgroundPromotion.scaleX
                                    foregroundPromotion.alpha = backgroundPromotion.alpha

                                    // The foreground is rebound to the same model and the
                                    // background hidden, so the foreground is always the card on
                                    // screen between swaps.
                                    foregroundPromotion.bind(model) {}
                                    foregroundPromotion.visibility = View.VISIBLE
                                    backgroundPromotion.visibility = View.INVISIBLE

                                    if (current == models.lastIndex) {
                                        // The 300ms cross-fade is taken off the usual wait. For
                                        // example, 3 seconds becomes 3000 − 300 = 2700ms before
                                        // collapsing.
                                        val fullCycleDuration = TimeUnit.MILLISECONDS.convert(DELAY_BETWEEN_EACH.first, DELAY_BETWEEN_EACH.second) - 300L
                                        collapseRelay.accept(false to (fullCycleDuration to TimeUnit.MILLISECONDS))
                                    } else {
                                        animateNextRelay.accept(current + 1)
                                    }

                                    listener?.onPromotionShown(model.id)
                                }

                                override fun onAnimationCancel(animator: Animator) {
                                }

                                override fun onAnimationRepeat(animator: Animator) {
                                }
                            },
                        )
                    }
                    .start()
            }

        // Equal repeated requests are dropped. A delay of 0 or less emits at once, otherwise the
        // chain waits the given delay. Only the first request acts.
        collapseRelay.distinctUntilChanged().flatMap { (fromScroll, delay) ->
            val observable = if (delay.first > 0L) {
                Observable.timer(delay.first, delay.second)
            } else Observable.just(0)

            observable.map {
                fromScroll
            }
        }.firstElement().smartDispose().subscribe { fromScroll ->

            backgroundPromotion.visibility = View.GONE

            // Animates the bounds change from the collapsed constraints, lasting 120ms when
            // triggered by scroll and 200ms otherwise.
            val transition: TransitionSet = object : TransitionSet() {
                init {
                    setOrdering(TransitionSet.ORDERING_TOGETHER)
                    addTransition(ChangeBounds())
                    setInterpolator(AccelerateInterpolator())
                    setDuration(if (fromScroll) DURATION_COLLAPSE_SCROLL else 200L)

                    addListener(
                        object : TransitionListenerAdapter() {
                            override fun onTransitionEnd(transition: Transition) {
                                // The collapse can end after the view has left the window, and
                                // then the slide-up is skipped.
                                if (!isAttachedToWindow) return

                                val preDelay = if (fromScroll) Observable.just(0)
                                else Observable.timer(200L, TimeUnit.MILLISECONDS)

                                preDelay
                                    .smartDisposeForScope(pausedRelay, ViewScopeProvider.from(this@EventPromotionView) as ViewScopeProvider)
                                    .subscribe {
                                        // Moves up by the card height minus 16dp. For example, a
                                        // 200px card with 16dp at 32px moves up 168px, leaving
                                        // that strip showing. In GA mode the card's alpha follows
                                        // one minus the animated value.
                                        animate()
                                            .translationYBy(-foregroundPromotion.height.toFloat() + 16.dpToPx(context))
                                            .setUpdateListener { animator ->
                                                if (modeSet.value == Mode.GA) {
                                                    val value = animator.animatedValue as Float
                                                    foregroundPromotion.alpha = -1 * value + 1
                                                }
                                            }
                                            .withEndAction {
                                                (relativeView.get() as? Wobbleable)?.wobble()
                                                if (isAttachedToWindow) {
                                                    visibility = View.GONE
                                                }
                                            }
                                            .apply {
                                                if (!fromScroll) {
                                                    setInterpolator(AnticipateInterpolator())
                                                } else {
                                                    setInterpolator(AccelerateInterpolator())
                                                }
                                            }
                                            .start()
                                    }
                            }
                        },
                    )
                }
            }

            // The transition must begin before the constraint sets are applied, or the bounds
            // change would jump instead of animate.
            TransitionManager.beginDelayedTransition(this@EventPromotionView, transition)

            collapsedConstraints.applyTo(this@EventPromotionView)

            val innerLayout = foregroundPromotion.findViewById<ConstraintLayout>(R.id.promotionInner)
            // The card's inner layout collapses in the same transition as the outer one.
            collapsedInnerConstraints.applyTo(innerLayout)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels and clears any Animation set on the view itself.
        animation?.cancel()
        clearAnimation()
    }

    /**
     * The target must be both a View and Wobbleable. It is held weakly, so the banner does not
     * keep it alive.
     */
    fun <T> setWobbleView(view: T) where T : View, T : Wobbleable {
        relativeView = WeakReference(view)
    }

    /**
     * Results arrive on the main thread. The chain ends at the first pausedRelay emission or when
     * the view's scope ends.
     */
    fun <T> Maybe<T>.smartDispose(): MaybeSubscribeProxy<T> {
        return observeOn(AndroidSchedulers.mainThread())
            .takeUntil(pausedRelay.firstElement())
            .autoDispose(ViewScopeProvider.from(this@EventPromotionView))
    }

    companion object {
        val TAG: String = EventPromotionView::class.simpleName!!

        /**
         * Collapse transition length when triggered by scrolling, in milliseconds.
         */
        val DURATION_COLLAPSE_SCROLL: Long = 120.0.roundToLong()

        val DELAY_INITIAL: Pair<Long, TimeUnit> = 1L to TimeUnit.SECONDS
        /**
         * Time each card stays up before the next swap, and for a single card, before collapse.
         */
        val DELAY_BETWEEN_EACH: Pair<Long, TimeUnit> = 3L to TimeUnit.SECONDS
    }

    enum class Mode {
        MAPPED, GA
    }
}
