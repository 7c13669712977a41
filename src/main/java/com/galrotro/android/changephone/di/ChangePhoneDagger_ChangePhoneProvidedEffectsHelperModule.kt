/*
 * Empty Dagger module that Anvil contributes to the Any scope.
 */
package com.galrotro.android.changephone.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Any::class)
@dagger.Module
public class ChangePhoneDagger_ChangePhoneProvidedEffectsHelperModule
