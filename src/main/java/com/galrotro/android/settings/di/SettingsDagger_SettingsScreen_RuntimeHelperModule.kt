/*
 * A further empty Dagger module that Anvil contributes to the Any scope, with no bindings.
 */
package com.galrotro.android.settings.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = Any::class)
public class SettingsDagger_SettingsScreen_RuntimeHelperModule
