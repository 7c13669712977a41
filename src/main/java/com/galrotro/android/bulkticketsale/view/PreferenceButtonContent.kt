/*
 * Stores the arguments for one PreferenceButton call and replays them whenever it is invoked as a
 * (Composer, Int) function. The stored changed flags are passed through updateChangedFlags with
 * their lowest bit set.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class PreferenceButtonContent(
    private val composables: BulkTicketSaleSettingsComposables,
    private val modifier: Modifier,
    private val onPreferenceClicked: () -> Unit,
    private val title: String?,
    private val titlePrefix: String,
    private val subtitle: String,
    private val icon: Painter,
    private val enablePreview: Boolean,
    private val `$changed`: Int,
    private val `$default`: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument of invoke is not passed on; only the stored changed and default
        // values reach the call.
        composables.PreferenceButton(
            modifier = modifier,
            onPreferenceClicked = onPreferenceClicked,
            title = title,
            titlePrefix = titlePrefix,
            subtitle = subtitle,
            icon = icon,
            enablePreview = enablePreview,
            `$composer` = composer,
            `$changed` = updateChangedFlags(`$changed` or 1),
            `$default` = `$default`.toInt()
        )
    }
}
