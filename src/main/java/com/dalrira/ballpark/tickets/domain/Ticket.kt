/*
 * Serializable record of one ticket: its game, scan state, access kind, location and barcode, with
 * optional display items, account, sponsor ad and background.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class Ticket(
    val id: String,
    val gamePk: String,
    val scanState: ScanState,
    val access: Access,
    val location: Location,
    val extendedData: List<DisplayItem>? = null,
    val barcode: Barcode,
    val account: Account? = null,
    val sponsorAd: SponsorAd? = null,
    val dynamicBackground: DynamicBackground? = null
) {
    enum class ScanState {
        NOT_SCANNED,
        SCANNED,
        UNKNOWN
    }

    enum class Access {
        VENUE,
        PARKING,
        VOUCHER,
        UNKNOWN
    }
}
