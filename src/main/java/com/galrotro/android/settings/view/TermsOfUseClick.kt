/*
 * Wraps the terms of use item as a no-argument function. Invoking it passes the terms of use URL,
 * combined with localeString, to onClickWithUri.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.constants.Constants
import com.galrotro.android.settings.presentation.SettingsCards

internal class TermsOfUseClick(
    private val innerItem: SettingsCards.GalroTro.Items.TermsOfUse,
    private val localeString: String,
) : () -> Unit {
    override operator fun invoke(): Unit = innerItem.onClickWithUri(Constants.Urls.withSetLocale(Constants.Urls.TERMS_OF_USE, localeString))
}
