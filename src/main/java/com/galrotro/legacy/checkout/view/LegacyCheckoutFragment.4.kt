package com.galrotro.legacy.checkout.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.eldarix.android.Affirm
import com.eldarix.android.model.CardDetails
import com.eldarix.android.model.VcnReason
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.contract.CheckoutInputMethodType
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.experimentation.sevenpack.matchesBucket
import com.galrotro.android.lifecycle.doOnFirstResume
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.android.utilities.Intents
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.data.memory.CheckoutDataMemoryStore
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutInteractor
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodePresenter
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddOnsPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryPresenter
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import com.galrotro.legacy.checkout.view.databinding.CheckoutSectionsBinding
import com.galrotro.legacy.checkout.view.databinding.ViewCheckout2PromoCodeBinding
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import javax.inject.Inject
import rx.Subscriber
import rx.Subscription
import rx.subscriptions.BooleanSubscription

@Suppress("TooManyFunctions")
class LegacyCheckoutFragment : BaseGalroTroFragment<CheckoutFragmentState, LegacyCheckoutFragment.Injector>(),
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

  interface Injector {
    fun inject(checkoutFragment: LegacyCheckoutFragment)
  }

  lateinit var activityCheckoutBinding: ActivityCheckoutBinding

  @Inject
  lateinit var checkoutDataMemoryStore: CheckoutDataMemoryStore

  @Inject
  lateinit var checkoutInteractor: CheckoutInteractor

  @Inject
  lateinit var checkoutPromoCodePresenter: CheckoutPromoCodePresenter

  @Inject
  lateinit var checkoutRootAddOnsPresenter: CheckoutRootAddOnsPresenter

  @Inject
  lateinit var checkoutSummaryPresenter: CheckoutSummaryPresenter

  @Inject
  lateinit var crashReporter: CrashReporter

  @Inject
  lateinit var googlePayPresenter: GooglePayContract.GooglePayPresenter

  @Inject
  lateinit var paymentMethodsPresenter: PaymentMethodsPresenter

  @Inject
  lateinit var rxBinder: RxBinder

  @Inject
  lateinit var rxSchedulerFactory: RxSchedulerFactory

  @Inject
  lateinit var sevenpackClient: SevenpackClient

  /**
   * Lazy, so activityCheckoutBinding must be set before first use, and the view found then is kept
   * even if the binding is later replaced.
   */
  val portraitScrollView: NestedScrollView by lazy { activityCheckoutBinding.scrollView }
  val checkoutSectionsBinding: CheckoutSectionsBinding by lazy { activityCheckoutBinding.includeCheckoutSections }
  val promoCodeBinding: ViewCheckout2PromoCodeBinding by lazy { checkoutSectionsBinding.includePromoCode }

  /**
   * Read through the binding on every access, so it always reflects the current binding.
   */
  val progressViews: Array<ViewGroup> get() = arrayOf(
    activityCheckoutBinding.includeCheckoutProgress1.layoutCheckoutProgress,
    activityCheckoutBinding.includeCheckoutProgress2.layoutCheckoutProgress,
  )

  /**
   * A getter, so each access builds a fresh subscriber. The added subscription hides every
   * progress overlay when the subscriber is unsubscribed, and errors become an ApiError with code
   * 0 and the message or an empty string.
   */
  val purchaseObserver: Subscriber<Any>
    get() {
      val subscriber = object : Subscriber<Any>() {
        override fun onCompleted() = Unit

        override fun onError(e: Throwable) {
          setError(ApiError.Builder(0, e.message.orEmpty()).build())
        }

        override fun onNext(result: Any) = Unit
      }
      // Hide the progress overlays once the purchase request is done
      subscriber.add(BooleanSubscription.create { progressViews.forEach { it.visibility = View.GONE } })
      return subscriber
    }

  /**
   * Built fresh on each access like purchaseObserver, with the same overlay hiding and error
   * mapping.
   */
  val verifyCardObserver: Subscriber<Any>
    get() {
      val subscriber = object : Subscriber<Any>() {
        override fun onCompleted() = Unit

        override fun onError(e: Throwable) {
          setError(ApiError.Builder(0, e.message.orEmpty()).build())
        }

        override fun onNext(result: Any) = Unit
      }
      // Hide the progress overlays once the card verification is done
      subscriber.add(BooleanSubscription.create { progressViews.forEach { it.visibility = View.GONE } })
      return subscriber
    }

  private var purchaseSubscription: Subscription? = null
  /**
   * True only while a purchase subscription exists and has not been unsubscribed. No subscription
   * yet counts as not pending.
   */
  val isPurchasePending get() = purchaseSubscription?.isUnsubscribed == false

  override fun handleUnauthorized() {
    requireNavigation().restartCheckoutScreen()
    // Posted to the decor view so the error is set on a later main-thread pass, after the restart
    // call has returned.
    requireActivity().window.decorView.post {
      setError(UnauthorizedOperationError())
    }
  }

  // An add-ons or price type sheet that is showing takes the snack bar; otherwise the scroll view does
  override fun getSnackBarViewParent(): View = (
    childFragmentManager.findFragmentByTag(CheckoutAddOnsBottomSheetFragment.TAG) as? CheckoutAddOnsBottomSheetFragment
      ?: (childFragmentManager.findFragmentByTag(CheckoutPriceTypeBottomSheetFragment.TAG) as? CheckoutPriceTypeBottomSheetFragment)
    )?.takeIf { sheet -> sheet.isVisible }?.root ?: portraitScrollView

  override fun hidePromoCodeFields() {
    fragmentState.sectionPromoCodeNotSupportedExpanded = true
    AnimationUtils.animateExpandHeight(
      promoCodeBinding.layoutPromoCodeNotSupported,
      portraitScrollView.width,
      null,
    )
    fragmentState.sectionPromoCodeExpanded = false
    // Collapse only a header that is still showing, and mark it GONE once the collapse ends.
    if (promoCodeBinding.layoutCodesHeader.visibility != View.GONE) {
      AnimationUtils.animateCollapseHeight(promoCodeBinding.layoutCodesHeader) {
        promoCodeBinding.layoutCodesHeader.visibility = View.GONE
      }
    }
  }

  fun localValidateContactDetailsCompleted(): Boolean {
    val hasLocalContactInfo = checkoutDataMemoryStore.email.isNotNullOrBlank() && checkoutDataMemoryStore.phone.isNotNullOrBlank()
    // Google Pay skips the local check; any other method needs both email and phone to be
    // non-blank.
    return if (checkoutInteractor.selectedCheckoutMethod.value == SelectedCheckoutMethod.GPay || hasLocalContactInfo) {
      true
    } else {
      setError(
        ApiError.Builder(0, getString(R.string.checkout_error_validate_contact_email_phone))
          .setCategory(ApiErrorCategory.CONTACT)
          .build(),
      )
      false
    }
  }

  override fun injectSelf(fragmentComponent: Injector) {
    fragmentComponent.inject(this)
  }

  @Suppress("LongMethod", "UnsafeCallOnNullableType")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      1076 -> {
        if (resultCode == 1234) {
          handleUnauthorized()
        } else if (resultCode == Activity.RESULT_OK) {
          // Results are dropped when no card is cached.
          checkoutDataMemoryStore.card?.let { cachedCard ->
            val cardMethod = data?.getParcelableExtra<PaymentMethod?>("com.galrotro.android.extraKeys.PAYMENT_METHOD")

            // The saved option flag follows whether a payment method came back in the result.
            checkoutCtaController.setHasSavedOption(cardMethod != null)

            val selectedMethod = when {
              cardMethod != null -> {
                SelectedCheckoutMethod.Card(cardMethod)
              }
              else -> null
            }

            if (cardMethod != null) {
              checkoutAnalytics.onCheckoutPaymentAdded(
                selectedMethodType = when (selectedMethod) {
                  is SelectedCheckoutMethod.Affirm -> CheckoutInputMethodType.AFFIRM
                  SelectedCheckoutMethod.GPay -> CheckoutInputMethodType.GOOGLE_PAY
                  else -> CheckoutInputMethodType.GALROTRO
                },
                method = cardMethod,
              )
              track { it.paymentMethodAdded() }
            }

            // Only logged-in users get the method added to their stored list.
            if (authController.isLoggedIn() && cardMethod != null) {
              paymentMethodsPresenter.add(cardMethod)
            }
            // The summary is refreshed and data synced only after the new method is set, so both
            // see it.
            setPaymentMethod(cachedCard, cardMethod)
            refreshPurchaseSummary()
            syncPaymentData()
          }
        }
      }

      1077 -> {
        if (resultCode == Activity.RESULT_OK) {
          data?.let { intent ->
            val shippingAddress = Intents.requireParcelableExtra<ShippingAddress>(
              intent,
              "com.galrotro.android.extraKeys.SHIPPING_ADDRESS",
            )

            setShippingAddress(shippingAddress)
            refreshPurchaseSummary()

            // A missing action code defaults to 3. Codes 1, 3 and any unknown code count as an
            // add, and only 2 counts as an edit.
            val actionCode = intent.getIntExtra("com.galrotro.android.extraKeys.ACTION_CODE", 3)

            when (actionCode) {
              1, 3 -> {
                checkoutAnalytics.onCheckoutShippingAddressAdded()
                track { it.shippingAddressAdded() }
                checkoutSectionsBinding.includeShipping.layoutShippingHeader.showExpansionIndicator = true
              }

              2 -> {
                checkoutAnalytics.onCheckoutShippingAddressEdited()
                track { it.shippingAddressEdited() }
              }

              else -> {
                checkoutAnalytics.onCheckoutShippingAddressAdded()
                track { it.shippingAddressAdded() }
                checkoutSectionsBinding.includeShipping.layoutShippingHeader.showExpansionIndicator = true
              }
            }

            // Logged-in users keep the address as the view's selection, and guests keep it in the
            // memory store.
            if (authController.isLoggedIn()) {
              checkoutSectionsBinding.includeShipping.viewShippingAddresses.setSelectedAddress(shippingAddress)
            } else {
              checkoutDataMemoryStore.shippingAddress = shippingAddress
            }
          }
        }
      }

      1078 -> {
        if (resultCode == Activity.RESULT_OK) {
          data?.let { intent ->
            setContactDetails(
              email = intent.getStringExtra("com.galrotro.android.extraKeys.EMAIL"),
              phone = intent.getStringExtra("com.galrotro.android.extraKeys.PHONE"),
            )
            // Errors are cleared between the two calls, so the second pass from the memory store
            // runs with no stale contact errors.
            fragmentState.contactErrors.clear()
            setContactDetails(
              email = checkoutDataMemoryStore.email,
              phone = checkoutDataMemoryStore.phone,
            )
            refreshPurchaseSummary()

            checkoutAnalytics.onCheckoutContactEdited()
            track { it.contactEdited() }

            // Participation is recorded before the bucket check, so it is logged whether or not
            // the prompt shows.
            sevenpackClient.participate("android_email_confirmation")
            if (sevenpackClient.matchesBucket("on_contact") &&
              !checkoutDataMemoryStore.isEmailConfirmed &&
              !authController.isLoggedIn()
            ) {
              val confirmEmailListener = object : EmailConfirmationListener {
                override fun onEmailConfirmed() {
                  checkoutDataMemoryStore.isEmailConfirmed = true
                }
              }

              // onActivityResult runs before the fragment resumes, so the dialog waits for the
              // first resume.
              lifecycle.doOnFirstResume {
                requireNavigation().showEmailConfirmation(confirmEmailListener)
              }
            }
          }
        }
      }

      1079 -> {
        checkoutPromoCodePresenter.handlePromoCodeResult(resultCode, data)
      }

      1075 -> {
        if (resultCode == Activity.RESULT_OK) {
          recacheAndSubmitPurchase(
            Intents.requireStringExtra(data, "com.galrotro.android.extraKeys.VERIFICATION_CODE"),
          )
        }
      }

      // Affirm virtual card checkout results
      463 -> {
        // These results are handled only when Affirm's request code matches this branch.
        if (requestCode == Affirm.vcnCheckoutRequest) {
          when (resultCode) {
            // OK needs both the intent and its card details, and throws on either one missing.
            // -8576 reports a cancel reason, -8575 passes the intent's error string,
            // RESULT_CANCELED reports no reason, and any other code is ignored.
            Activity.RESULT_OK -> onAffirmVcnCheckoutSuccess(data!!.getParcelableExtra<CardDetails>("credit_details")!!)
            -8576 -> onAffirmVcnCheckoutError(VcnReason.builder().setReason("Checkout canceled").build().reason())
            -8575 -> onAffirmVcnCheckoutError(data!!.getStringExtra("checkout_error"))
            Activity.RESULT_CANCELED -> onAffirmVcnCheckoutError(null)
          }
        }
      }

      else -> {
        // Every request code not matched above goes to the Google Pay presenter.
        googlePayPresenter.onActivityResult(requestCode, resultCode, data)
      }
    }

    // super runs for every request code, after the handling above.
    super.onActivityResult(requestCode, resultCode, data)
  }
}
