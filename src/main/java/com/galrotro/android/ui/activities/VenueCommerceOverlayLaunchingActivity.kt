/*
 * Shows a payment-selection dialog as an overlay on an otherwise empty activity. onCreate builds
 * this activity's Dagger component from the main component and injects itself. It then shows the
 * dialog fragment unless one is already present. The activity also serves as the dialog's
 * navigation host for adding or editing payment methods. It supplies a payment-selection component
 * wrapping the injected acceptance delegate.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.galrotro.android.IntentFactory
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.modules.BaseActivityModule
import com.galrotro.android.dagger.subcomponents.VenueCommerceOverlayLaunchingActivityComponent
import com.galrotro.android.payment.application.di.PaymentSelectionComponent
import com.galrotro.android.payment.application.di.PaymentSelectionComponentProvider
import com.galrotro.android.payment.application.di.PaymentSelectionModule
import com.galrotro.android.payment.application.ui.PaymentSelectionNavigationHost
import com.galrotro.android.payment.domain.boundary.PaymentSelectionAcceptanceDelegate
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin
import com.galrotro.venue.commerce.android.ui.fragment.VenueCommercePaymentSelectionDialogFragment

@StabilityInferred(parameters = 0)
class VenueCommerceOverlayLaunchingActivity : FragmentActivity(),
    ComponentProvider<VenueCommerceOverlayLaunchingActivityComponent>,
    PaymentSelectionComponentProvider,
    PaymentSelectionNavigationHost {
    override lateinit var component: VenueCommerceOverlayLaunchingActivityComponent

    /**
     * Filled by component.inject and read by providePaymentSelectionComponent; reading it before
     * injection throws, since it is lateinit.
     */
    lateinit var paymentAcceptanceDelegate: PaymentSelectionAcceptanceDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built and injected before super.onCreate, so fragments restored there can already ask
        // this activity for components.
        component = (GalroTroDaggerUtils.getMainComponent(this, null) as MainComponent)
            .activityComponentBuilder()
            .create(BaseActivityModule())
            .venueCommerceOverlayLaunchingActivityComponent()
        component.inject(this)
        super.onCreate(savedInstanceState)

        val dialogFragment = supportFragmentManager
            .findFragmentByTag("PaymentSelectionDialogMarker")

        // After recreation the fragment manager restores the dialog under this tag; returning here
        // avoids stacking a second copy.
        if (dialogFragment != null) {
            return
        }

        VenueCommercePaymentSelectionDialogFragment()
            .show(supportFragmentManager, "PaymentSelectionDialogMarker")
    }

    //region PaymentSelectionNavigationHost
    override fun getAddPaymentMethodIntent(): Intent = IntentFactory.getPaymentMethodsAddActivity(
        this,
        null,
        null,
        TsmEnumUserPaymentUiOrigin.CYNETOR,
        TsmEnumUserPaymentInfoUiOrigin.CYNETOR,
        TsmEnumUserPaymentEditUiOrigin.CYNETOR,
        AddEditMode.Add,
        null,
        emptyList(),
    )

    /**
     * Returns a fresh edit-mode fragment for the given method, passing the caller's three origins
     * through, whereas the add intent above fixes all three to CYNETOR.
     */
    override fun createEditPaymentDelegate(
        paymentMethod: PaymentMethod,
        paymentUiOrigin: TsmEnumUserPaymentUiOrigin,
        paymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin,
        paymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin,
    ): PaymentMethodsAddEditFragment = PaymentMethodsAddEditFragment(
        AddEditMode.Edit,
        paymentMethod,
        false,
        null,
        paymentUiOrigin,
        paymentInfoUiOrigin,
        paymentEditUiOrigin,
    )
    //endregion

    override fun providePaymentSelectionComponent(): PaymentSelectionComponent {
        // Each call builds a new subcomponent around the current delegate, so it needs injection
        // to have run.
        return component.newPaymentSelectionComponent(PaymentSelectionModule(paymentAcceptanceDelegate))
    }
}
