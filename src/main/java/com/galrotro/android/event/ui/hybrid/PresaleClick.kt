/*
 * Captures one presale together with a click handler, so a no-argument callback can report which
 * presale was clicked.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.ApiPresale

internal class PresaleClick(
    private val presaleClickAction: (presale: ApiPresale) -> Unit,
    private val presale: ApiPresale,
) : () -> Unit {
    override fun invoke() {
        presaleClickAction(presale)
    }
}
