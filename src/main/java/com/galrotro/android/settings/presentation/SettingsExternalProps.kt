package com.galrotro.android.settings.presentation

import com.galrotro.domain.common.model.CityLocation

/**
 * The callback receives the clicked card's callback, letting the receiver branch on its subtype.
 */
internal data class SettingsExternalProps(
    val location: CityLocation?,
    val cardsClickCallback: (SettingCardsClickCallbacks) -> Unit,
)
