/*
 * Empty Dagger module that Anvil contributes to the Any scope.
 */
package com.galrotro.android.onboarding.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Any::class)
@dagger.Module
class OnboardingFragment_FragmentFeatureProviderModule
