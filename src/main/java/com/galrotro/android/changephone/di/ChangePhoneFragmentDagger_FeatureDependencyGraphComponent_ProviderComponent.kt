/*
 * Contributed to the Any scope, this is the interface that
 * ChangePhoneFragmentFeatureDependencyGraphProvider casts its component provider to before asking
 * for the dependency graph subcomponent.
 */
package com.galrotro.android.changephone.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Provides the [ChangePhoneFragmentDagger_FeatureDependencyGraphComponent].
 */
@ContributesTo(Any::class)
public interface ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideChangePhoneFragmentDagger_FeatureDependencyGraphComponent(): ChangePhoneFragmentDagger_FeatureDependencyGraphComponent
}
