/*
 * Bundles the data for an incoming ticket transfer view: nullable texts and image URLs,
 * acknowledgement specs with two visibility flags, and a primary action plus a decline action,
 * each with dimmed and progress flags.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.runtime.Immutable
import com.galrotro.android.dayofevent.transfer.accept.AcknowledgementItemSpec
import kotlinx.collections.immutable.ImmutableList

/**
 * Of the texts, only eventDateTimeText is non-null. The decline action has only Boolean flags and
 * no label of its own.
 */
data class MyTicketsTransferIncomingProps(
    val senderImageUrl: String?,
    val titleText: String?,
    val senderText: String?,
    val eventImageUrl: String?,
    val eventTitlePrimary: String?,
    val eventTitleSecondary: String?,
    val eventDateTimeText: String,
    val eventInfoText: String?,
    val acknowledgements: ImmutableList<AcknowledgementItemSpec>,
    val showAcknowledgements: Boolean,
    val showAcknowledgementsBottomSpace: Boolean,
    val primaryAction: PrimaryAction,
    val isPrimaryActionDimmed: Boolean,
    val showPrimaryActionProgress: Boolean,
    val showDeclineAction: Boolean,
    val isDeclineActionDimmed: Boolean,
    val showDeclineActionProgress: Boolean,
) {
    /**
     * Because the interface is sealed, a when over it can cover all three variants without an else
     * branch.
     */
    @Immutable
    sealed interface PrimaryAction {
        /**
         * Unlike Verify and Accept, this variant carries no text.
         */
        data object Inert : PrimaryAction

        @Immutable
        data class Verify(
            val text: String?,
        ) : PrimaryAction

        @Immutable
        data class Accept(
            val text: String?,
        ) : PrimaryAction
    }
}
