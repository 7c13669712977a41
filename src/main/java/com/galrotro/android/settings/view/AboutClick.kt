/*
 * Wraps the About item as a no-argument function, so invoking it runs the item's onClick.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsCards

internal class AboutClick(
    private val innerItem: SettingsCards.GalroTro.Items.About,
) : () -> Unit {
    override operator fun invoke(): Unit = innerItem.onClick()
}
