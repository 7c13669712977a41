/*
 * Wraps the Rate item as a no-argument function, so invoking it runs the item's onClick.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsCards

internal class RateClick(
    private val innerItem: SettingsCards.GalroTro.Items.Rate,
) : () -> Unit {

    override operator fun invoke(): Unit = innerItem.onClick()
}
