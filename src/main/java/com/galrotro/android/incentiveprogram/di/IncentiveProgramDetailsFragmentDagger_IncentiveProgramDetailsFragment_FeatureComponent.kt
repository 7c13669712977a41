/*
 * Declares a component that exposes an IncentiveProgramDetailsFragment, along with a Factory that
 * creates the component. The fragment feature provider module chains these two steps, from Factory
 * to component to fragment.
 */
package com.galrotro.android.incentiveprogram.di

import com.galrotro.android.incentiveprogram.view.details.IncentiveProgramDetailsFragment

interface IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent {

  val fragment: IncentiveProgramDetailsFragment

  interface Factory {
    fun provideIncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent(): IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent
  }
}
