/*
 * Wraps the privacy choices card as a no-argument function that calls the card's onClick with the
 * privacy choices URL for the given localeString.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.constants.Constants
import com.galrotro.android.settings.presentation.SettingsCards

internal class PrivacyChoicesClick(
    private val card: SettingsCards.PrivacyChoices,
    private val localeString: String,
) : () -> Unit {

    override operator fun invoke(): Unit = card.onClick(Constants.Urls.withSetLocale(Constants.Urls.YOUR_PRIVACY_CHOICES, localeString))
}
