/*
 * Declares the settings screen's feature component, a FeatureComponent over presentation
 * dependencies. These pair an Oolong runtime helper, typed by settings message, model, props and
 * Parcelable, with the settings provided effects.
 */
package com.galrotro.android.settings.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.settings.presentation.SettingsMessage
import com.galrotro.android.settings.presentation.SettingsModel
import com.galrotro.android.settings.presentation.SettingsProps
import com.galrotro.android.settings.presentation.SettingsProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface SettingsDagger_SettingsScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<SettingsMessage, SettingsModel, SettingsProps, Parcelable>, SettingsProvidedEffects>> {
    interface Factory {
        /**
         * Factory method whose only contract here is the return type; implementations decide how
         * the component is built.
         */
        fun provideSettingsDagger_SettingsScreen_FeatureComponent(): SettingsDagger_SettingsScreen_FeatureComponent
    }
}
