/*
 * Defines a Dagger subcomponent scoped to a single activity instance, created through the builder
 * that the activity-level component exposes. It takes checkout, custom tabs and access-code helper
 * modules. Through the interfaces it extends, it also injects listing list views, listing filter
 * views and best-deal header views.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.CustomTabsModule
import com.galrotro.android.dagger.modules.LegacyCheckoutModule
import com.galrotro.android.dagger.modules.MapboxEventAccessCodeHelperModule
import com.galrotro.android.event.ga.ListingFiltersViewInjector
import com.galrotro.android.event.ListingListViewInjector
import com.galrotro.android.event.view.BestDealLowestPriceHeaderViewInjector
import com.galrotro.android.ui.activities.MapboxEventActivity
import com.galrotro.dagger.scope.ActivityInstanceScope
import dagger.Subcomponent

@ActivityInstanceScope
@Subcomponent
public interface MapboxEventActivityInstanceComponent : ListingListViewInjector, ListingFiltersViewInjector, BestDealLowestPriceHeaderViewInjector {

    @Subcomponent.Builder
    public interface Builder {
        public fun checkoutModule(checkoutModule: LegacyCheckoutModule): Builder
        public fun customTabsModule(customTabsModule: CustomTabsModule): Builder
        public fun accessCodeHelperModule(accessCodeHelperModule: MapboxEventAccessCodeHelperModule): Builder

        public fun build(): MapboxEventActivityInstanceComponent
    }

    /**
     * Performs members injection on the activity using this component's bindings together with
     * those inherited from its parent.
     */
    public fun inject(stubHubEventActivity: MapboxEventActivity)
}
