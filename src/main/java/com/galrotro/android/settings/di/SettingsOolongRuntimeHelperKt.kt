/*
 * Builds the settings screen's runtime helper by wrapping the given SettingsPresentation in
 * InternalOolongRuntimeHelper, together with Either.Right of IS_USING_COMPOSE converted by
 * toBoolean() and a literal true. The JvmName fixes the class name that Java callers see.
 */
@file:JvmName("SettingsOolongRuntimeHelperKt")

package com.galrotro.android.settings.di

import android.os.Parcelable

import com.galrotro.android.settings.presentation.SettingsMessage
import com.galrotro.android.settings.presentation.SettingsModel
import com.galrotro.android.settings.presentation.SettingsPresentation
import com.galrotro.android.settings.presentation.SettingsProps
import com.galrotro.oolong.android.OolongRuntimeHelper

internal fun provideOolongRuntimeHelper(
    feature: SettingsPresentation,
): OolongRuntimeHelper<SettingsMessage, SettingsModel, SettingsProps, Parcelable> {
    return InternalOolongRuntimeHelper(feature, Either.Right(IS_USING_COMPOSE.toBoolean()), true)
}
