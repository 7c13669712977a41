/*
 * Gives the settings screen's compose feature its name and a way to obtain its Dagger component.
 * The type arguments bind it to presentation dependencies built from the settings runtime helper
 * and SettingsProvidedEffects, to the SettingsScreen feature component, and to the provider
 * interface that creates that component.
 */
package com.galrotro.android.settings.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.settings.presentation.SettingsMessage
import com.galrotro.android.settings.presentation.SettingsModel
import com.galrotro.android.settings.presentation.SettingsProps
import com.galrotro.android.settings.presentation.SettingsProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

class SettingsScreenComposeFeatureProvider(
    override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<SettingsMessage, SettingsModel, SettingsProps, Parcelable>, SettingsProvidedEffects>, SettingsDagger_SettingsScreen_FeatureComponent, SettingsDagger_SettingsScreen_FeatureComponentProvider> {

    /**
     * Forwards to the provider on each invocation; nothing is cached here.
     */
    override val provideComponent = { provider: SettingsDagger_SettingsScreen_FeatureComponentProvider ->
        provider.provideSettingsDagger_SettingsScreen_FeatureComponent()
    }
}
