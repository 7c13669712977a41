/*
 * Describes what the event listing screen can show: loaded events with tap callbacks and a price
 * bottom sheet, events still loading, or an error. Every state carries a back-navigation callback.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

sealed interface EventScreenProps {
    val onUserNavigatedBack: () -> Unit

    sealed class WithEvents : EventScreenProps {
        abstract val eventsProps: ImmutableList<BulkTicketSaleEventProps>

        data class Loaded(
            val onUserTappedAddEvents: () -> Unit,
            val onUserTappedEventInfo: () -> Unit,
            override val eventsProps: ImmutableList<BulkTicketSaleEventProps>,
            override val onUserNavigatedBack: () -> Unit,
            val onLoadSummary: () -> Unit,
            val editPriceBottomSheetProps: BulkEditPriceBottomSheetProps,
        ) : WithEvents()

        data class Loading(
            override val onUserNavigatedBack: () -> Unit,
        ) : WithEvents() {
            // Loading fills the list with a single placeholder entry, so the list has one item to
            // draw before any real events exist.
            override val eventsProps: PersistentList<BulkTicketSaleEventProps.Loading> = persistentListOf(
                BulkTicketSaleEventProps.Loading,
            )
        }
    }

    data class Error(
        override val onUserNavigatedBack: () -> Unit,
        val errorProps: BulkErrorProps,
    ) : EventScreenProps

    /**
     * Returns this only for Loaded; Loading and Error both give null, so callers can reach the
     * loaded-only callbacks without writing their own when.
     */
    fun loadedOrNull(): WithEvents.Loaded? = when (this) {
        is WithEvents.Loaded -> this
        else -> null
    }

    companion object;
}
