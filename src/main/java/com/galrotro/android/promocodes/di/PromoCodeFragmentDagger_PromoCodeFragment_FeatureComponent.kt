/*
 * Declares a component that exposes a PromoCodeFragment instance, with a Factory whose single
 * no-argument method returns the component.
 */
package com.galrotro.android.promocodes.di

import com.galrotro.android.promocodes.view.PromoCodeFragment

interface PromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent {
    val fragment: PromoCodeFragment

    interface Factory {
        fun providePromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent(): PromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent
    }
}
