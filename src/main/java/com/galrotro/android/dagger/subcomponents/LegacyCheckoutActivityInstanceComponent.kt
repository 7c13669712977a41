/*
 * An instance-scoped subcomponent that sits below LegacyCheckoutActivityComponent. A caller builds
 * it with navigation and custom-tabs modules, uses it to inject LegacyCheckoutActivity, and then
 * asks it for the child components of the checkout fragment and bottom sheets. Those children see
 * every binding held here. Through LegacyActivityQueueProvider it also exposes the activity queue
 * contract.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.CheckoutActivityNavigationModule
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.subcomponents.fragment.CheckoutSellerNotesMoreInfoBottomSheetFragmentComponent
import com.galrotro.android.ui.activities.LegacyCheckoutActivity
import com.galrotro.dagger.scope.ActivityInstanceScope
import com.galrotro.navigation.di.LegacyActivityQueueProvider

import dagger.Subcomponent

@ActivityInstanceScope
@Subcomponent
interface LegacyCheckoutActivityInstanceComponent : LegacyActivityQueueProvider {
    /**
     * Both module setters take caller-built instances, so each activity instance can supply its
     * own navigation and custom-tabs configuration.
     */
    @Subcomponent.Builder
    interface Builder {
        fun checkoutActivityNavigationModule(module: CheckoutActivityNavigationModule): Builder

        fun customTabsModule(module: CustomTabsControllerModule): Builder

        fun build(): LegacyCheckoutActivityInstanceComponent
    }

    fun inject(activity: LegacyCheckoutActivity)

    /**
     * The fragment component is reached through a builder, while the sheet components below are
     * returned directly. Each call yields a new child instance.
     */
    fun checkoutFragmentComponentBuilder(): LegacyCheckoutFragmentComponent.Builder

    fun newSellerNotesMoreInfoComponent(): CheckoutSellerNotesMoreInfoBottomSheetFragmentComponent

    /**
     * Each call creates a new child instance. So if a sheet is re-created, it gets its own
     * unscoped objects while sharing this component's scoped ones.
     */
    fun newAddOnsComponent(): CheckoutAddOnsBottomSheetComponent

    fun newAddOnsQuantityComponent(): CheckoutAddOnsQuantityComponent

    fun newPriceTypeComponent(): CheckoutPriceTypeBottomSheetComponent

    fun newEmailConfirmationComponent(): EmailConfirmationBottomSheetFragmentComponent
}
