/*
 * Fragment-scoped Dagger subcomponent for the hybrid map event screen. Because it extends four
 * injector and component interfaces, their injection methods are all served from one graph. Its
 * builder takes the access code helper, legacy checkout and hybrid custom tabs modules before
 * build().
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.HybridMapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.modules.LegacyCheckoutModule
import com.galrotro.android.event.ga.ListingFiltersViewInjector
import com.galrotro.android.event.ListingListViewInjector
import com.galrotro.android.event.PresalesBottomSheetComponent
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragment
import com.galrotro.dagger.scope.FragmentScope
import com.galrotro.event.di.HybridCustomTabsModule
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface HybridMapboxEventFragmentComponent :
  ListingListViewInjector,
  ListingFiltersViewInjector,
  HybridMapboxUiEventFragment.Injector,
  PresalesBottomSheetComponent {
  @Subcomponent.Builder
  interface Builder {
    fun accessCodeHelperModule(module: HybridMapboxEventAccessCodeHelperModule): Builder

    fun checkoutModule(module: LegacyCheckoutModule): Builder

    /**
     * This setter takes HybridCustomTabsModule, not the CustomTabsModule that the activity
     * instance component uses.
     */
    fun customTabsModule(module: HybridCustomTabsModule): Builder

    fun build(): HybridMapboxEventFragmentComponent
  }
}
