/*
 * An activity-scoped checkout subcomponent that a caller creates through its Builder with a
 * CheckoutActivityModule. It then hands out builders for the narrower instance-scoped child
 * component.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.legacy.checkout.CheckoutActivityModule
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface LegacyCheckoutActivityComponent {
    /**
     * Call checkoutActivityModule before build(), so the component receives this module instance
     * rather than one Dagger creates itself.
     */
    @Subcomponent.Builder
    interface Builder {
        fun checkoutActivityModule(module: CheckoutActivityModule): Builder

        fun build(): LegacyCheckoutActivityComponent
    }

    /**
     * Each call returns a fresh child builder. Children built from it inherit this component's
     * activity-scoped bindings.
     */
    fun checkoutActivityInstanceComponentBuilder(): LegacyCheckoutActivityInstanceComponent.Builder
}
