/*
 * Carries the optional title and subtitle for a transfer's ticket section, plus an optional
 * persistent list of hidden-info entries.
 */
package com.galrotro.android.transfers.view.compose

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import kotlinx.collections.immutable.PersistentList

public data class TransferDetailsTicketInfoProps(
    public val title: String?,
    public val subtitle: String?,
    public val hiddenInfo: PersistentList<HiddenInfo>?
) {
    /**
     * Each entry pairs a required label with an optional pass type.
     */
    public data class HiddenInfo(
        val passType: EventTicketGroup.PassType?,
        val label: String
    )
}
