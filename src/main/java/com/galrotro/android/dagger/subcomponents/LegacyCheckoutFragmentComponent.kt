/*
 * A fragment-scoped subcomponent for the legacy checkout fragment, built from
 * LegacyCheckoutActivityInstanceComponent. It inherits the parent's bindings and adds the fragment
 * injector contract.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.dagger.scope.FragmentScope
import com.galrotro.legacy.checkout.view.LegacyCheckoutFragment

import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface LegacyCheckoutFragmentComponent : LegacyCheckoutFragment.Injector {
    /**
     * The builder takes no modules, so every dependency must come from the parent graph.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): LegacyCheckoutFragmentComponent
    }
}
