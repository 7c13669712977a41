/*
 * Connects the venue commerce overlay to the root graph. The activity receives the root's one
 * payment processor delegate as its acceptance delegate. Each payment-selection child is built
 * over the root and the module it is given. The child exposes a view-model factory whose create
 * assembles a PaymentSelectionViewModel from the initial state, a confirmation workflow and the
 * shared payment methods store.
 */
package com.galrotro.android.dagger

import com.airbnb.mvrx.MvRxState
import com.galrotro.android.dagger.subcomponents.VenueCommerceOverlayLaunchingActivityComponent
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.application.di.PaymentSelectionComponent
import com.galrotro.android.payment.application.di.PaymentSelectionModule
import com.galrotro.android.payment.application.selection.PaymentSelectionViewModel
import com.galrotro.android.payment.domain.workflow.PaymentSelectionConfirmationWorkflow
import com.galrotro.android.ui.activities.VenueCommerceOverlayLaunchingActivity
import com.galrotro.domain.common.failure.domain.PaymentSelectionConfirmationDomain

  /**
   * The payment selection dialog has no injected fields; the component builds the payment
   * selection children from the module each one is given. The activity's acceptance delegate is
   * the app's venue commerce payment processor delegate.
   */
  internal class VenueCommerceOverlayLaunchingActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : VenueCommerceOverlayLaunchingActivityComponent {
    /**
     * The parameterless inject sets nothing.
     */
    override fun inject() {
    }

    override fun inject(activity: VenueCommerceOverlayLaunchingActivity) {
      activity.paymentAcceptanceDelegate = releaseMainComponentImpl.venueCommercePaymentProcessorDelegate
    }

    /**
     * Each call builds a new child. Confirmation in that child goes through the acceptance
     * delegate of the module passed here, not through the activity's field.
     */
    override fun newPaymentSelectionComponent(module: PaymentSelectionModule): PaymentSelectionComponent =
      PaymentSelectionComponentImpl(releaseMainComponentImpl, module)
  }

  /**
   * Builds the payment selection view model; confirming a method goes through the module's
   * acceptance delegate.
   */
  internal class PaymentSelectionComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val paymentSelectionModule: PaymentSelectionModule,
  ) : PaymentSelectionComponent {
    override val factory: SgMvRxViewModel.Factory<PaymentSelectionViewModel.State, Unit, PaymentSelectionViewModel> =
      object : PaymentSelectionViewModel.Factory {
        override fun create(initialState: MvRxState): SgMvRxViewModel<*, *> {
          // Read on each create. The provider is scoped, so every view model gets one store, and
          // each uses it twice: inside the workflow and as its own argument.
          val paymentMethodsStore =
            releaseMainComponentImpl.`providePaymentMethods$android_app_galrotro_android_releaseProvider`.get() as RxPaymentMethodsStore
          // The initial state is cast to the view model's State, so any other MvRxState throws
          // ClassCastException. The failure mapper is new on each call.
          return PaymentSelectionViewModel(
            initialState as PaymentSelectionViewModel.State,
            PaymentSelectionConfirmationWorkflow.Impl(
              paymentMethodsStore,
              paymentSelectionModule.paymentSelectionAcceptanceDelegate,
              PaymentSelectionConfirmationDomain.Mapper(),
            ),
            paymentMethodsStore,
            releaseMainComponentImpl.galroTroApiFailureMapper(),
            releaseMainComponentImpl.crashReporter,
          )
        }
      }
  }
