/*
 * Anvil contributes this empty Dagger module to the Any scope.
 */
package com.galrotro.android.changephone.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Any::class)
@dagger.Module
public class ChangePhoneDagger_ChangePhoneScreen_ComposeFeatureDiscoveryModule
