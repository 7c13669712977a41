/*
 * Shows the account linking bottom sheet in Compose only when the fragment holds linking data and
 * the MLB_ACCOUNT_LINKING flag is on; otherwise it emits nothing. The data's intent type decides
 * visibility, and the accept and dismiss callbacks are built around the same fragment.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.compose.runtime.Composable
import com.galrotro.android.dayofevent.eventtickets.view.compose.MLBAccountLinkingBottomSheet
import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.domain.common.model.tickets.EventTicketsMlbAccountLinkingData

internal class EventTicketsMlbBottomSheetContent(
    private val fragment: EventTicketsFragment,
) {

    @Composable
    operator fun invoke() {
        fragment.mlbAccountLinkingData?.let { data ->
            if (fragment.isFeatureFlagEnabledLogic(FeatureFlag.Id.MLB_ACCOUNT_LINKING)) {
                MLBAccountLinkingBottomSheet(
                    bannerHeader = data.bannerHeader,
                    bannerText = data.bannerText,
                    buttonText = data.buttonText,
                    isBottomSheetVisible = when (data.mlbUserIntentType) {
                        // A PDF-only intent shows the sheet on every composition and ignores any
                        // stored dismissal.
                        EventTicketsMlbAccountLinkingData.Type.PDF_ONLY -> true
                        EventTicketsMlbAccountLinkingData.Type.PDF_AND_SEAT_MAP_WIDGET -> {
                            // With a seat map widget, a dismissal recorded in the persistence
                            // keeps the sheet hidden.
                            !fragment.mlbAccountLinkingPersistence.hasDismissedMlbAccountLinkingBottomSheet
                        }
                    },
                    onSeeMlbTicketsPressed = MlbAccountLinkingAcceptAction(fragment, data),
                    onDismissRequest = MlbAccountLinkingDismissAction(fragment),
                )
            }
        }
    }
}
