/*
 * Adds IDE previews for both party tooltips, each wrapped in SgPreview with an empty click handler
 * so it renders on its own.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
internal fun PreviewStartAPartyTooltip() {
    SgPreview {
        EventTicketsTooltips.StartAPartyTooltip(onClick = {})
    }
}

@Preview
@Composable
internal fun PreviewInviteGuestsToPartyTooltip() {
    SgPreview {
        EventTicketsTooltips.InviteGuestsToPartyTooltip(onClick = {})
    }
}
