package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo
@Module
class UserEditFragment_FragmentFeatureProviderModule
