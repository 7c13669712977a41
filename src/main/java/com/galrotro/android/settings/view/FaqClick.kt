/*
 * Wraps the FAQ item as a no-argument function that opens the FAQ link for the given locale.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.constants.Constants
import com.galrotro.android.settings.presentation.SettingsCards

internal class FaqClick(
    private val innerItem: SettingsCards.GalroTro.Items.FAQ,
    private val localeString: String,
) : () -> Unit {

    /**
     * The URL is built on every invocation by passing the FAQ constant and localeString to
     * withSetLocale.
     */
    override operator fun invoke(): Unit = innerItem.onClickWithUri(Constants.Urls.withSetLocale(Constants.Urls.FAQ, localeString))
}
