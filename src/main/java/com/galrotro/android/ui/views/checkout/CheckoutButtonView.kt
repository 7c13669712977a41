/*
 * Shows the checkout pay button and turns its clicks and state into output. Clicks: `setMarket`
 * builds a throttled click stream from the inner `button`. While the view is attached, that stream
 * is subscribed and each click is forwarded to `buyNowClicks`. Text and style: `setText` and
 * `setTotalPrice` push the pay label into one relay, `setState` pushes the add-on state into
 * another, and the subscriptions made in `onAttachedToWindow` combine both relays to choose the
 * label, colour and no-charge note. Detaching disposes every subscription but keeps the relays and
 * the click stream, so the next attach restores the latest state.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.R
import com.galrotro.android.checkout.addons.root.CheckoutRootAddonsUIView
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sevenpack.SevenpackClient
import com.galrotro.android.ui.animation.MultipleAnimator
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.domain.common.model.listings.Market
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.view_checkout_button.view.*
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE_ERROR")
class CheckoutButtonView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    companion object {
        @JvmField
        val TAG: String = CheckoutButtonView::class.java.simpleName

        /**
         * Empty marker event; each throttled click becomes a new instance.
         */
        class CheckOutClick
    }

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var sevenpackClient: SevenpackClient

    /**
     * Subscribers receive only clicks made after they subscribe, because `PublishRelay` replays
     * nothing.
     */
    @Suppress("EXPERIMENTAL_API_USAGE_ERROR")
    val buyNowClicks = PublishRelay.create<CheckOutClick>()
    /**
     * Kept so `setTotalPrice` can rebuild the label without the market name being passed again.
     */
    private var marketName: String? = null
    /**
     * Has no initial value, so the `combineLatest` in `onAttachedToWindow` emits nothing until
     * `setText` has run.
     */
    private val buttonTextRelay = BehaviorRelay.create<String>()
    /**
     * Starts at `NoAddOns`, so the first attach shows the green pay style.
     */
    private val addOnStateRelay = BehaviorRelay.createDefault<CheckoutRootAddonsUIView.AddOnState>(CheckoutRootAddonsUIView.AddOnState.NoAddOns)

    /**
     * Built by `setMarket`. While it is null, `subscribeToClicks` subscribes to nothing.
     */
    private var clicksObservable: Observable<CheckOutClick>? = null
    private var clicksDisposable: Disposable? = null
    /**
     * Lets `setMarket` subscribe at once only while the view is on screen.
     */
    private var attachedToWindow = false
    private var buttonTextDisposable: Disposable? = null
    private var addOnStateDisposable: Disposable? = null

    init {
        // Must run before the `button` calls below, which use the view set up from
        // `view_checkout_button`.
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_button).inject(this)
        // The 12 dp radius is converted to pixels for the screen density.
        button.radius = 12.0f.dpToPx(context)
        button.setContentPadding(0, 0, 0, 0)
        button.preventCornerOverlap = false
    }

    override fun clearAnimation() {
        button.clearAnimation()
        super.clearAnimation()
    }

    /**
     * Leaves the click subscription alone; detach disposes that separately.
     */
    fun disposeOfRest() {
        buttonTextDisposable?.dispose()
        addOnStateDisposable?.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        // After a detach this is null, so reattaching resubscribes to the kept click stream.
        if (clicksDisposable == null) {
            subscribeToClicks()
        }
        // Disposes subscriptions left from an earlier attach before new ones are made.
        disposeOfRest()
        disposeOfRest()
        // Runs at once with the current state, because `BehaviorRelay` replays its latest value.
        addOnStateDisposable = addOnStateRelay
            .subscribe { addOnState ->
                val isContinueState = addOnState is CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns
                if (isContinueState) {
                    button.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.sg_brand_main_primary
                        )
                    )
                    text_pay.text = context.getString(R.string.sg_check_out_button_continue)
                } else {
                    button.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.sg_brand_green_primary
                        )
                    )
                    // Restores the latest pay label when the view leaves the continue state.
                    text_pay.text = buttonTextRelay.value
                }
                button.foreground = DrawableUtil.getDefaultRipple(context, false)
                no_charge_text.visibility = if (isContinueState) View.VISIBLE else View.GONE
            }

        // Re-emits the pay label when either relay changes, but drops it while the state is
        // `PreEditAddOns`. Example: in `PreEditAddOns`, `setTotalPrice` leaves "continue" shown;
        // after a switch to `NoAddOns`, the stored label appears.
        buttonTextDisposable = Observable.combineLatest(
            buttonTextRelay,
            addOnStateRelay,
            BiFunction { buttonText: String, addOnState: CheckoutRootAddonsUIView.AddOnState -> buttonText to addOnState }
        )
            .filter { it.second !is CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns }
            .map { it.first }
            .subscribe { buttonText ->
                text_pay?.let { tp ->
                    tp.text = buttonText
                }
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        // The observable is kept so a later reattach subscribes to it again.
        clicksDisposable?.dispose()
        // Cleared so `onAttachedToWindow` sees no subscription and subscribes again.
        clicksDisposable = null
        disposeOfRest()
    }

    override fun setEnabled(enabled: Boolean) {
        // The inner `button` is the view whose clicks are observed.
        button.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setLoading(isLoading: Boolean) {
        // The indicator is made visible first so it can fade in.
        loading_indicator.visibility = View.VISIBLE
        val fadeTextOut = MultipleAnimator(
            text_pay
        )
            .alpha(value = if (isLoading) 0f else 1f)
            .chainAnimationWith(loading_indicator)
            .alpha(value = if (isLoading) 1f else 0f)

        // When loading ends, the indicator becomes invisible only once the first animator of the
        // chain finishes.
        fadeTextOut.viewPropertyAnimators[0]
            .withEndAction {
                if (!isLoading) {
                    loading_indicator.visibility = View.INVISIBLE
                }
            }

        fadeTextOut.startAll()
    }

    fun setMarket(market: Market?) {
        // Any subscription to the previous market's stream is disposed before a new stream is
        // built.
        clicksDisposable?.dispose()
        clicksDisposable = null
        clicksObservable?.let {
            clicksObservable = null
        }

        // `toV2` converts this RxJava 1 stream to RxJava 2. `throttleFirst` lets only the first
        // click in each 500 ms window through: clicks at 0, 200 and 600 ms give two events.
        clicksObservable = RxView.clicks(button)
            .map { Unit }
            .toV2()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .map { CheckOutClick() }

        // When detached, `onAttachedToWindow` subscribes later instead.
        if (attachedToWindow) {
            subscribeToClicks()
        }

        // A market change resets the price part to null.
        setText(market?.displayName, null)
    }

    fun setState(addOnState: CheckoutRootAddonsUIView.AddOnState) {
        addOnStateRelay.accept(addOnState)
    }

    fun setText(marketName: String?, price: BigDecimal?) {
        this.marketName = marketName
        // A null price leaves `pricePart` null; it is still passed to the format string.
        val pricePart = price?.let { CurrencyUtil.getInstance().decimalCurrencyFormat.format(it) }
        buttonTextRelay.accept(
            resources.getString(
                R.string.checkout_pay, marketName, pricePart
            )
        )
    }

    fun setTotalPrice(price: BigDecimal?) {
        // Reuses the market name from the last `setText`.
        setText(marketName, price)
    }

    fun subscribeToClicks() {
        // An error is logged, and it also ends this subscription until the next subscribe.
        clicksDisposable = clicksObservable?.subscribe({
            buyNowClicks.accept(it)
        }, {
            logger.e(TAG, it.message, it)
        })
    }
}
