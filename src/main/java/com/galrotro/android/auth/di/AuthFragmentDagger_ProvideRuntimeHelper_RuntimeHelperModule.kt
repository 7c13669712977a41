package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo
@dagger.Module
public class AuthFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
