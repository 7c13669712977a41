/*
 * Dagger factory typed for an OolongRuntimeHelper over the settings message, model, props and
 * Parcelable types. Both get() and the static provideOolongRuntimeHelper() throw
 * NullPointerException, so only create(), which returns a new factory, yields a value. The
 * no-argument static method is separate from the internal top-level
 * provideOolongRuntimeHelper(feature) in this package, which builds an
 * InternalOolongRuntimeHelper.
 */
package com.galrotro.android.settings.di

import android.os.Parcelable

import com.galrotro.android.settings.presentation.SettingsMessage
import com.galrotro.android.settings.presentation.SettingsModel
import com.galrotro.android.settings.presentation.SettingsProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class SettingsDagger_SettingsScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<SettingsMessage, SettingsModel, SettingsProps, Parcelable>> {
  override fun get(): OolongRuntimeHelper<SettingsMessage, SettingsModel, SettingsProps, Parcelable>
      = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun create(
      ): SettingsDagger_SettingsScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory =
        SettingsDagger_SettingsScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory()

    @JvmStatic
    public fun
        provideOolongRuntimeHelper(): OolongRuntimeHelper<SettingsMessage, SettingsModel, SettingsProps, Parcelable> =
        throw NullPointerException()
  }
}
