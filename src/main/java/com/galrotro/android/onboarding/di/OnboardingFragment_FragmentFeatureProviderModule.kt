package com.galrotro.android.onboarding.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo
@dagger.Module
class OnboardingFragment_FragmentFeatureProviderModule
