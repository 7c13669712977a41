package com.galrotro.legacy.checkout.view

import android.view.View
import com.eldarix.android.Affirm
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.dagger.subcomponents.LegacyCheckoutFragmentComponent
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.utilities.CardUtil
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.api.model.checkout.PurchasePayment
import com.galrotro.contract.navigation.AuthNavigable
import com.galrotro.contract.navigation.CheckoutNavigable
import com.galrotro.contract.navigation.ContactInfoNavigable
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.contract.navigation.PaymentMethodsNavigable
import com.galrotro.contract.navigation.PromoCodeNavigable
import com.galrotro.contract.navigation.ShippingAddressNavigable
import com.galrotro.contract.navigation.VerifyCardNavigable
import com.galrotro.contract.navigation.ViewFromSeatNavigable
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.legacy.checkout.R
import com.galrotro.legacy.checkout.core.CheckoutException
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutPriceTypeUtil
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddOnsUtil
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.getPaymentMethod
import rx.Observable

class LegacyCheckoutFragment :
  BaseGalroTroFragment<CheckoutFragmentState, LegacyCheckoutFragment.Injector>(),
  SnackBarViewParentOverride,
  BuyerGuaranteeModalNavigator,
  CheckoutPromoCodeUIView,
  CheckoutSummaryUIView,
  GooglePayContract.GooglePayView,
  CheckoutRootAddonsUIView,
  CheckoutRootPriceTypeUIView,
  CheckoutAnnouncementsView,
  Affirm.VcnCheckoutCallbacks,
  StringResolver {

  lateinit var paymentMethodsStore: RxPaymentMethodsStore

  /**
   * BehaviorRelay replays the latest action to a new subscriber, so a late subscriber still gets
   * the current button state.
   */
  val checkoutButtonDelegate: BehaviorRelay<CheckoutRootViewAction> = BehaviorRelay.create()

  override fun toggleAddOnsVisibility(state: CheckoutRootAddonsUIView.AddOnState) {
    when (state) {
      is CheckoutRootAddonsUIView.AddOnState.NoAddOns -> {
        // Only the header is hidden here. Click listeners set by an earlier state stay attached.
        checkoutSectionsBinding.includeAddOns.layoutAddonsHeader.visibility = View.GONE
      }
      else -> {
        checkoutSectionsBinding.includeAddOns.layoutAddonsHeader.visibility = View.VISIBLE
        // Only PreEditAddOns marks add-on interaction as pending; every other content state clears
        // it.
        checkoutCtaController.togglePendingAddonInteractionState(
          state is CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns
        )

        // Any other non-empty state shows the header but leaves the action and list text as they
        // were.
        if (state is CheckoutRootAddonsUIView.AddOnState.ContentState) {
          val hasAddOnsSelected = CheckoutRootAddOnsUtil.selectedAddOns(state).toList().isNotNullOrEmpty()
          checkoutSectionsBinding.includeAddOns.addOnsAction.text =
            if (hasAddOnsSelected) {
              getString(R.string.manage)
            } else {
              getString(R.string.add)
            }

          // Joins the selection as "name" or "name (xN)" with ", " between, e.g. [("Parking", 2),
          // ("Hoodie", 1)] gives "Parking (x2), Hoodie". An empty selection gives "", which falls
          // back to the no-add-ons text below.
          val concatenatedList = CheckoutRootAddOnsUtil.selectedAddOns(state).withIndex().fold("") { acc, (index, element) ->
            val (name, count) = element
            val append = if (count > 1) "$name (x$count)" else name
            acc + if (index != 0) ", $append" else append
          }

          if (concatenatedList.isNotEmpty()) {
            checkoutSectionsBinding.includeAddOns.textAddOns.text = concatenatedList
          } else {
            checkoutSectionsBinding.includeAddOns.textAddOns.setText(R.string.no_add_ons_available)
          }
        }

        // The header and the action button share one listener, so tapping either opens add-ons.
        val clickListener = View.OnClickListener {
          onAddOnsClicked()
        }
        checkoutSectionsBinding.includeAddOns.layoutAddonsHeader.setOnClickListener(clickListener)
        checkoutSectionsBinding.includeAddOns.addOnsAction.setOnClickListener(clickListener)
      }
    }
  }

  override fun toggleCheckoutButtonState(state: CheckoutRootAddonsUIView.AddOnState) {
    checkoutButtonDelegate.accept(ToggleCheckoutButtonStateAction(state))
  }

  /**
   * Maps the click id through the given function before tracking. Errors go to onTrackError, not
   * to the caller.
   */
  fun track(function: (Any?) -> Any?) {
    clickIdSingle()
      .map(function)
      .subscribe(::track, ::onTrackError)
  }

  val calloutVisibilities = LinkedHashMap<Callout, Boolean>()
  /**
   * Keeps the last reported visibility per callout. The shared keyline shows while at least one
   * callout is visible, and a callout never reported counts as hidden.
   */
  fun updateCalloutVisibilityStatus(callout: Callout, visible: Boolean) {
    calloutVisibilities[callout] = visible
    checkoutSectionsBinding.calloutsBottomKeyline.visibility =
      if (calloutVisibilities.containsValue(true)) View.VISIBLE else View.GONE
  }

  override fun updatePriceType(state: CheckoutRootPriceTypeUIView.ViewState) {
    when (state) {
      is CheckoutRootPriceTypeUIView.ViewState.ShowPriceTypeRow -> {
        val clickListener = View.OnClickListener {
          onPriceTypeClicked()
        }

        with(checkoutSectionsBinding.includePriceTypes) {
          layoutPriceType.visibility = View.VISIBLE
          textPriceType.text = CheckoutPriceTypeUtil.getDisplayString(state)
          layoutPriceType.setOnClickListener(clickListener)
          priceTypeAction.setOnClickListener(clickListener)
        }
      }

      else -> {
        // Clears the text and listeners as well as hiding the row, so the hidden row keeps no
        // stale label or click target.
        with(checkoutSectionsBinding.includePriceTypes) {
          layoutPriceType.visibility = View.GONE
          textPriceType.text = null
          layoutPriceType.setOnClickListener(null)
          priceTypeAction.setOnClickListener(null)
        }
      }
    }
  }

  override fun updatePromoCodeViewsIfPromoCodesEnabled(
    purchaseOrderResponse: PurchasePayment?,
    checkoutApplePayMethods: List<CheckoutMethod>
  ) {
    // A null response leaves the promo code views unchanged.
    purchaseOrderResponse?.let {
      checkoutPromoCodePresenter.setPromoCodes(
        promoCodesEnabled = it.eligibleForPromo,
        activePromoCodeId = it.promoCodeId,
        promoCodesResponse = it.availablePromoCodes,
        checkoutMethods = checkoutApplePayMethods
      )
    }
  }

  /**
   * Prefers the card already held in memory. Otherwise it builds one from the selected payment
   * method plus the given CVV.
   */
  fun vaultCard(cvv: String?): Observable<*> {
    val paymentMethod = checkoutInteractor.selectedCheckoutMethod.getPaymentMethod()
    val card = checkoutDataMemoryStore.card
      ?: paymentMethod?.let {
        CardUtil.toCardWithVerificationCode(it, cvv)
      }

    return when (card) {
      // A missing card is returned as an error in the stream, not thrown, so callers handle it in
      // onError.
      null -> Observable.error(CheckoutException("No card or payment method available to vault, this is a programmer error"))
      else -> paymentMethodsStore.vaultCard(card)
        .toV1()
        .toObservable()
    }
  }

  interface Host {
    fun buildFragmentInjector(): LegacyCheckoutFragmentComponent
  }

  interface Injector {
    fun inject(fragment: LegacyCheckoutFragment)
  }

  enum class Callout {
    SWAPS,
    BUYER_GUARANTEE,
    NFL_AUTHENTICATED
  }

  data class Navigation(
    val viewFromSeat: ViewFromSeatNavigable,
    val shareEvent: EventShareNavigable,
    val auth: AuthNavigable,
    val checkout: CheckoutNavigable,
    val verifyCard: VerifyCardNavigable,
    val paymentMethods: PaymentMethodsNavigable,
    val shippingAddress: ShippingAddressNavigable,
    val promoCode: PromoCodeNavigable,
    val contactInfo: ContactInfoNavigable,
    val endCheckoutScreen: EndCheckoutScreen,
    val restartCheckoutScreen: RestartCheckoutScreen,
    val backButtonPressed: BackButtonPressed
  ) {
    interface EndCheckoutScreen {
      operator fun invoke()
    }

    interface RestartCheckoutScreen {
      operator fun invoke()
    }

    interface BackButtonPressed {
      operator fun invoke()
    }
  }

  companion object
}
