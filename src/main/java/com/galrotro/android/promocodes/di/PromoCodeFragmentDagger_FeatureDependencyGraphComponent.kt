/*
 * Declares a component that serves PromoCodeFragment.Dependencies as a FeatureDependencyGraph. Its
 * Factory has one no-argument method that returns the component.
 */
package com.galrotro.android.promocodes.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.promocodes.view.PromoCodeFragment

interface PromoCodeFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PromoCodeFragment.Dependencies> {

    interface Factory {
        fun providePromoCodeFragmentDagger_FeatureDependencyGraphComponent(): PromoCodeFragmentDagger_FeatureDependencyGraphComponent
    }
}
