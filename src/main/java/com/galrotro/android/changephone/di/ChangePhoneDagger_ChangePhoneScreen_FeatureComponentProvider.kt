/*
 * Anvil-contributed interface exposing the change phone screen's feature subcomponent, which
 * ChangePhoneScreenFeatureProvider obtains through its provideComponent lambda.
 */
package com.galrotro.android.changephone.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Provides the [ChangePhoneDagger_ChangePhoneScreen_FeatureComponent].
 */
@ContributesTo(Any::class)
internal interface ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider {
  fun provideChangePhoneDagger_ChangePhoneScreen_FeatureComponent(): ChangePhoneDagger_ChangePhoneScreen_FeatureComponent
}
