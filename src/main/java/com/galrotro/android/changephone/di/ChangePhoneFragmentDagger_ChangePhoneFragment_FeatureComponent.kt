/*
 * Anvil merges everything contributed to FeatureScope into this subcomponent, and
 * ChangePhoneFragmentFeatureProvider reads its fragment property through provideFragment.
 */
package com.galrotro.android.changephone.di

import com.galrotro.android.changephone.view.ChangePhoneFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

/**
 * Feature subcomponent that provides the [ChangePhoneFragment].
 */
@FeatureScope
@MergeSubcomponent(FeatureScope::class)
@Subcomponent
public interface ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent {
  public val fragment: ChangePhoneFragment
}
