/*
 * Handles the user's retry tap on the results screen of a bulk ticket sale. It accepts only a
 * Loaded model whose listings ended in a NotAllSuccessful result, and every other state throws. It
 * picks one retry effect: a single bulk retry when the result carries a non-empty bulk listing id,
 * otherwise a per-listing retry over the ids of the Initial and Retry events. It returns that
 * effect paired with an updated model, which keeps the result subtype, bulkListingId and canRetry,
 * sets the subtype's third flag to true, and turns every prelist event into a Retry pending
 * creation. MetroFactory builds Impl from an effects factory.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.isFailure
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Provider

/**
 * Handles only the UserTappedRetry message, and invoke returns the next model paired with the
 * effect to run.
 */
public interface ResultsUserTappedRetryUpdateReducer : UpdateReducer<
        BulkTicketSaleMessage.Results.UserTappedRetry,
        BulkTicketSaleMessage,
        BulkTicketSaleModel,
        > {

    /**
     * Impl keeps no state besides the effects it delegates to, so one instance can serve every
     * call.
     */
    public class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : ResultsUserTappedRetryUpdateReducer {

        /**
         * States that cannot be retried throw an IllegalStateException through error() instead of
         * returning an unchanged model.
         */
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UserTappedRetry,
        ) = run {
            // A model that is not Loaded has no listing status or prelist events to retry from.
            val loadedModel = model as? BulkTicketSaleModel.Loaded
                ?: error("Attempted to handle user tapped retry on a non-loaded model")

            val listingsStatus = loadedModel.listingsStatus
            // Only the NotAllSuccessful branch yields a value, and the Pending, Uninitialized and
            // Successful branches all throw.
            when (listingsStatus) {
                is BulkTicketSaleModel.Loaded.ListingsStatus.Pending,
                BulkTicketSaleModel.Loaded.ListingsStatus.Uninitialized,
                -> {
                    // Pending or Uninitialized means listing creation has not yet reached a
                    // result, so there is nothing to retry.
                    error("Attempted to retry listing creation in a non-terminal state")
                }

                is BulkTicketSaleModel.Loaded.ListingsStatus.Results.Successful -> {
                    error("Attempted to retry listing creation but there were no errors, the retry button shouldn't be visible!")
                }

                is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful -> {
                    if (listingsStatus !is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful) {
                        error("Attempted to retry listing creation in a non-retriable state")
                    }

                    // A null or empty bulkListingId becomes null here, which sends the retry down
                    // the per-listing path.
                    val listingId = listingsStatus.bulkListingId
                        .takeIf { it.isNotNullOrEmpty() }

                    // Without a bulk listing id, retry each listing that is in the initial or retry state.
                    val batchRetry = listingId?.let { effects.retryBulkListing(it) }
                        ?: effects.retryListing(
                            listingIds = loadedModel.prelistEvents
                                .mapNotNull {
                                    // For example, with no bulk id and events [Initial with id a,
                                    // Retry with id b, any other kind], retryListing gets [a, b],
                                    // and mapNotNull also drops a Retry whose listingId is null.
                                    when (it) {
                                        is BulkTicketSaleModel.PrelistEvent.ForListing.Initial -> it.listingId
                                        is BulkTicketSaleModel.PrelistEvent.ForListing.Retry -> it.listingId
                                        else -> null
                                    }
                                },
                        )

                    // The updated model is paired with batchRetry as the returned effect, and each
                    // subtype is rebuilt as itself so that only its third argument changes, to
                    // true.
                    loadedModel.copy(
                        listingsStatus = when (listingsStatus) {
                            is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailed ->
                                BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailed(
                                    listingsStatus.bulkListingId,
                                    listingsStatus.canRetry,
                                    true,
                                )

                            is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailedOrPending ->
                                BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailedOrPending(
                                    listingsStatus.bulkListingId,
                                    listingsStatus.canRetry,
                                    true,
                                )

                            is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllPending ->
                                BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllPending(
                                    listingsStatus.bulkListingId,
                                    listingsStatus.canRetry,
                                    true,
                                )

                            is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllSuccessOrPending ->
                                BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllSuccessOrPending(
                                    listingsStatus.bulkListingId,
                                    listingsStatus.canRetry,
                                    true,
                                )
                        },
                        // Failed listings lose their id so they get created again.
                        prelistEvents = loadedModel.prelistEvents.map {
                            // Each event becomes a Retry with status PENDING_CREATION and false in
                            // its ninth argument, so an Initial with a failed status and id x
                            // comes out with id null, while a non-failed one keeps x.
                            when (it) {
                                is BulkTicketSaleModel.PrelistEvent.ForListing.Initial ->
                                    BulkTicketSaleModel.PrelistEvent.ForListing.Retry(
                                        it.event,
                                        it.ticketGroupId,
                                        it.ticketIds,
                                        it.pricing,
                                        it.status,
                                        if (it.status.isFailure()) null else it.listingId,
                                        BulkUserListingStatus.PENDING_CREATION,
                                        it.partyDetails,
                                        false,
                                        it.availablePricingStrategyTypes,
                                        it.defaultPricingStrategy,
                                    )

                                is BulkTicketSaleModel.PrelistEvent.ForListing.Retry ->
                                    BulkTicketSaleModel.PrelistEvent.ForListing.Retry(
                                        it.event,
                                        it.ticketGroupId,
                                        it.ticketIds,
                                        it.pricing,
                                        it.status,
                                        if (it.status.isFailure()) null else it.listingId,
                                        BulkUserListingStatus.PENDING_CREATION,
                                        it.partyDetails,
                                        false,
                                        it.availablePricingStrategyTypes,
                                        it.defaultPricingStrategy,
                                    )

                                else -> {
                                    // An event of any other kind aborts the whole update, so no
                                    // partially converted model is returned.
                                    error("Attempted to retry listing creation on an event that's not in a listable state")
                                }
                            }
                        },
                    ) to batchRetry
                }
            }
        }

        /**
         * DeprecationLevel.HIDDEN makes MetroFactory invisible to Kotlin source callers while the
         * class itself stays in place.
         */
        @Deprecated(
            message =    """
            We don't use any annotation processors for DI, but need to keep it getting removed due to vertical tree parsing.
        """,
            level = DeprecationLevel.HIDDEN
        )
        /**
         * Each invoke builds a fresh Impl, taking the effects from the effects factory's own
         * invoke at that moment.
         */
        public class MetroFactory(
            private val effects: BulkTicketSaleEffects.MetroFactory,
        ) : Provider<ResultsUserTappedRetryUpdateReducer> {

            override fun invoke(): ResultsUserTappedRetryUpdateReducer =
                Impl(
                    effects = effects.invoke()
                )
        }
    }
}
