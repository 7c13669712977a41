/*
 * Wraps the GetHelp item as a no-argument function, so invoking it runs the item's onClick.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsCards

internal class GetHelpClick(
    private val innerItem: SettingsCards.GalroTro.Items.GetHelp,
) : () -> Unit {

    override operator fun invoke(): Unit = innerItem.onClick()
}
