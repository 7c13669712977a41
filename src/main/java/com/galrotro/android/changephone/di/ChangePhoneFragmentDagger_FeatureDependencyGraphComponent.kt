package com.galrotro.android.changephone.di

import com.galrotro.android.changephone.view.ChangePhoneFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

/**
 * A Dagger subcomponent interface responsible for providing the [ChangePhoneFragment.Dependencies].
 */
@FeatureScope
@MergeSubcomponent(FeatureScope::class)
@Subcomponent
public interface ChangePhoneFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<ChangePhoneFragment.Dependencies>
