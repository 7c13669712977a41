/*
 * Builds the display model for a membership card header from one of two sources. The first is a
 * MyTicketsCard pointer, which fills only the visuals and default colors and leaves the barcode
 * and member fields blank. The second is a full membership card response, which also picks how the
 * barcode is laid out. Both factories only read their input and build a new model, so they can be
 * called in any order.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.galrotro.domain.common.model.membership.ColoredValue
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor, so every property must itself be a
 * type it can parcel.
 */
@Stable
@Parcelize
data class MembershipCardHeaderUiModel(
    val id: String,
    val backgroundImageUrl: String?,
    val logoUrl: String?,
    val backgroundColor: ColorRgb,
    val tintColor: ColorRgb,
    val title: ColoredValue,
    val barcode: EventTicket.Barcode?,
    val barcodeDisplayMode: EventTicketGroup.DisplayMode?,
    val barcodeEventId: String,
    val memberName: String,
    val memberId: String,
    val showDivider: Boolean,
) : Parcelable {

    companion object {

        fun fromMyTicketsCard(myTicketsCard: MyTicketsCard): MembershipCardHeaderUiModel {
            // Missing colors fall back to white for the background and tint, and to black for the
            // title text.
            val backgroundColor = myTicketsCard.data.backgroundColor ?: ColorRgb(255, 255, 255)
            val tintColor = myTicketsCard.data.labelUnderlayColor ?: ColorRgb(255, 255, 255)
            val titleColor = myTicketsCard.data.title.labelColor ?: ColorRgb(0, 0, 0)
            // Pointer data carries no barcode or member details, so those stay null or empty and
            // the divider is hidden.
            return MembershipCardHeaderUiModel(
                id = myTicketsCard.id,
                backgroundImageUrl = myTicketsCard.data.backgroundImageUrl,
                logoUrl = myTicketsCard.data.logoUrl,
                backgroundColor = backgroundColor,
                tintColor = tintColor,
                title = ColoredValue(
                    myTicketsCard.data.title.label,
                    titleColor,
                ),
                barcode = null,
                barcodeDisplayMode = null,
                barcodeEventId = "",
                memberName = "",
                memberId = "",
                showDivider = false,
            )
        }

        fun fromMembershipCard(
            membershipCard: MembershipCardsResponse.MembershipCard,
        ): MembershipCardHeaderUiModel {
            // A barcode that is not renderable is treated like a missing one: the type becomes
            // null and no display mode is chosen, yet the barcode field below still keeps it.
            val barcodeDisplayMode = when (membershipCard.data.barcode?.takeIf { it.isRenderable }?.type) {
                // QR codes and every rotating variant map to the square layout.
                BarcodeType.QRCODE,
                BarcodeType.QRCODE_TM,
                BarcodeType.ROTATING,
                BarcodeType.ENHANCED_ROTATING,
                BarcodeType.FORTRESS_ROTATING,
                -> EventTicketGroup.DisplayMode.BARCODE_SQUARE

                // PDF417 is a stacked linear format, so it gets the rectangular layout.
                BarcodeType.PDF417 -> EventTicketGroup.DisplayMode.BARCODE_RECTANGLE

                // The when lists every case without an else, so a new BarcodeType constant will
                // not compile until it is mapped here.
                BarcodeType.UNKNOWN,
                BarcodeType.PENDING,
                null,
                BarcodeType.PLACEHOLDER,
                BarcodeType.SECURE_ENTRY,
                -> null
            }
            // barcodeEventId comes from the response meta cacheKey, and showDivider depends on
            // whether additionalNotes has entries.
            return MembershipCardHeaderUiModel(
                id = membershipCard.id,
                backgroundImageUrl = membershipCard.data.backgroundImageUrl,
                logoUrl = membershipCard.data.logoUrl,
                backgroundColor = membershipCard.data.backgroundColor,
                tintColor = membershipCard.data.tintColor,
                title = membershipCard.data.title,
                barcode = membershipCard.data.barcode,
                barcodeDisplayMode = barcodeDisplayMode,
                barcodeEventId = membershipCard.meta.cacheKey,
                memberName = membershipCard.data.memberName,
                memberId = membershipCard.data.memberId,
                showDivider = membershipCard.data.additionalNotes.isNotNullOrEmpty(),
            )
        }
    }
}
