/*
 * An unscoped subcomponent for VenueCommerceOverlayLaunchingActivity. It injects the activity,
 * satisfies the venue-commerce payment selection dialog injector, and can spawn a payment
 * selection child component from a caller-supplied module.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.payment.application.di.PaymentSelectionComponent
import com.galrotro.android.payment.application.di.PaymentSelectionModule
import com.galrotro.android.ui.activities.VenueCommerceOverlayLaunchingActivity
import com.galrotro.venue.commerce.android.di.payment.VenueCommercePaymentSelectionDialogInjector

import dagger.Subcomponent

@Subcomponent
interface VenueCommerceOverlayLaunchingActivityComponent : VenueCommercePaymentSelectionDialogInjector {
    /**
     * The module argument is bound into the new child, and each call produces a separate
     * PaymentSelectionComponent.
     */
    fun newPaymentSelectionComponent(module: PaymentSelectionModule): PaymentSelectionComponent

    /**
     * Members-injection method for the activity.
     */
    fun inject(activity: VenueCommerceOverlayLaunchingActivity)
}
