/*
 * Supplies a semantics block that stores the given constraint measurer under DesignInfoDataKey, so
 * the node's semantics carry that measurer.
 */
package com.galrotro.parties.view.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.Measurer2

internal class PartiesOverviewFullscreenMeasurerSemantics(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[DesignInfoDataKey] = measurer
    }
}
