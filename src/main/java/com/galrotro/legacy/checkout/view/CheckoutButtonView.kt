/*
 * Builds the checkout buy button, which shows a market-and-price label, and switches to a continue
 * label with a no-charge note while add-ons are in the pre-edit state. The label and the add-on
 * state are kept in behavior relays that outlive detach. Subscriptions to those relays are created
 * in onAttachedToWindow and disposed in onDetachedFromWindow. Taps go from the card's click
 * listener into a private relay, are throttled, and are then republished on buyNowClicks.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.ui.animation.MultipleAnimator
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutButtonBinding

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class CheckoutButtonView constructor(
  context: Context
) : ConstraintLayout(
  context,
  null,
  0
) {
  /**
   * Callers subscribe here and receive at most one tap per 500 ms window.
   */
  val buyNowClicks: PublishRelay<Unit> = PublishRelay.create()
  private val clicksObservable = PublishRelay.create<Unit>()
  /**
   * Cached so setTotalPrice can rebuild the label without the market being passed again.
   */
  private var marketName: String? = null
  private var clicksDisposable: Disposable? = null

  /**
   * Replays the latest label to each new subscription made on attach, and holds no value until
   * both a market name and a price have been set.
   */
  internal val buttonTextRelay: BehaviorRelay<String> = BehaviorRelay.create<String>()
  private var buttonTextDisposable: Disposable? = null

  /**
   * Starts at NoAddOns so that combineLatest can emit as soon as a label exists.
   */
  private val addOnStateRelay: BehaviorRelay<CheckoutRootAddonsUIView.AddOnState> =
    BehaviorRelay.createDefault(CheckoutRootAddonsUIView.AddOnState.NoAddOns)
  private var addOnStateDisposable: Disposable? = null

  val binding: ViewCheckoutButtonBinding

  private val currencyFormatter = CurrencyFormatting.newDecimalCurrencyFormatter()
  private var attachedToWindow = false

  init {
    layoutInflater.inflate(R.layout.view_checkout_button, this)

    binding = ViewCheckoutButtonBinding.bind(this)
    binding.button.radius = ViewUtils.dpToPx(8f, context)
    binding.button.setContentPadding(0, 0, 0, 0)
    binding.button.preventCornerOverlap = false
  }

  override fun clearAnimation() {
    binding.button.clearAnimation()
    super.clearAnimation()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    attachedToWindow = true

    // setMarket may already have subscribed while attached, and this null check stops a second
    // subscription.
    if (clicksDisposable == null) {
      subscribeToClicks()
    }

    buttonTextDisposable?.dispose()

    addOnStateDisposable?.dispose()

    // The relay always holds a value, so this runs at once on attach as well as on each later
    // setState.
    addOnStateDisposable = addOnStateRelay.subscribe { addOnState ->
      binding.button.setCardBackgroundColor(binding.button.getThemeColorCompat(R.attr.colorAccent))
      if (addOnState is CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns) {
        binding.textPay.setText(context.getString(R.string.common_continue))
      } else {
        // This value is null until setText has published a label.
        binding.textPay.setText(buttonTextRelay.value)
      }
      binding.button.foreground = DrawableUtil.getDefaultRipple(context, false)
      binding.noChargeText.visibility =
        if (addOnState is CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns) View.VISIBLE else View.GONE
    }

    // The price text is only shown while add-ons are not being edited
    buttonTextDisposable =
      Observables.combineLatest(buttonTextRelay, addOnStateRelay)
        .filter {
          // Dropping pre-edit pairs stops a price update from overwriting the continue text.
          it.second !is CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns
        }
        .map { it.first }
        .subscribe { string: String? ->
          binding.textPay.text = string
        }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    attachedToWindow = false
    clicksDisposable?.dispose()
    clicksDisposable = null

    // Re-disposing in onAttachedToWindow is a no-op on an already disposed Disposable.
    buttonTextDisposable?.dispose()

    addOnStateDisposable?.dispose()
  }

  override fun setEnabled(enabled: Boolean) {
    binding.button.isEnabled = enabled
    super.setEnabled(enabled)
  }

  /**
   * The indicator is made visible first so its fade-in is seen, and the end action hides it after
   * fading out. For example, setLoading(false) fades the text to 1 and the indicator to 0, then
   * sets the indicator to GONE.
   */
  fun setLoading(isLoading: Boolean) {
    binding.loadingIndicator.visibility = View.VISIBLE

    val animator = MultipleAnimator(binding.textPay)
    animator.alpha(if (isLoading) 0f else 1f)
    animator.chainAnimationWith(binding.loadingIndicator)
    animator.alpha(if (isLoading) 1f else 0f)
    animator.viewPropertyAnimators[0].withEndAction {
      binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
    animator.startAll()
  }

  fun setMarket(market: LegacyMarket?) {
    // While detached, this only clears the subscription, and onAttachedToWindow subscribes again
    // later.
    clicksDisposable?.dispose()
    clicksDisposable = null
    if (attachedToWindow) {
      subscribeToClicks()
    }

    market?.displayName?.let { displayName ->
      setText(displayName, null)
    }
  }

  /**
   * A null market keeps the cached one, and a null price publishes nothing. For example,
   * setText("Shop", null) only caches the name, and a later setTotalPrice then publishes
   * checkout_buy_button filled with both values.
   */
  fun setText(marketName: String?, totalPrice: BigDecimal?) {
    if (marketName != null) {
      this.marketName = marketName
    }

    val formattedTotalPrice = totalPrice?.let { currencyFormatter(it) }

    if (this.marketName != null && formattedTotalPrice != null) {
      buttonTextRelay.accept(resources.getString(R.string.checkout_buy_button, this.marketName, formattedTotalPrice))
    }
  }

  fun setTotalPrice(totalPrice: BigDecimal?) {
    if (totalPrice != null) {
      setText(marketName, totalPrice)
    }
  }

  /**
   * throttleFirst passes the first tap, then ignores further taps for 500 ms.
   */
  fun subscribeToClicks() {
    binding.button.setOnClickListener { clicksObservable.accept(Unit) }

    // Ignore repeated taps within half a second
    clicksDisposable =
      clicksObservable
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { buyNowClicks.accept(it) }
  }

  /**
   * While attached, each accepted state drives both the colour/label subscription and the
   * price-text filter.
   */
  fun setState(addOnState: CheckoutRootAddonsUIView.AddOnState) =
    addOnStateRelay.accept(addOnState)
}
