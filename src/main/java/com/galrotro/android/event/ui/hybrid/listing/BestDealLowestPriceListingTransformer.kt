/*
 * Turns a stream of listing lists into a stream of single top listings picked by
 * getTopListingBestDeal, computed on the controller's work scheduler. The kind value chooses
 * between a branch gated on the current sort and a plain branch.
 */
package com.galrotro.android.event.ui.hybrid.listing

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.model.listing.LegacyListing
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest
import org.reactivestreams.Publisher

class BestDealLowestPriceListingTransformer(
  private val impl: BestDealLowestPriceListingControllerImpl,
  private val kind: Int,
) : FlowableTransformer<List<LegacyListing>, LegacyListing?> {

  companion object {
    /**
     * Only 0 selects the sort-gated branch; 1 and any other value fall to the else branch.
     */
    const val ListingsToTopListing = 1
    const val ListingsToTopListingForInverseSort = 0
  }

  override fun apply(listings: Flowable<List<LegacyListing>>): Publisher<LegacyListing?> {
    return when (kind) {
      // FlowableOnBackpressureLatest keeps only the newest pending list for a slow consumer.
      // withLatestFrom drops lists that arrive before currentSort has emitted, and the paired sort
      // is then ignored.
      ListingsToTopListingForInverseSort -> FlowableOnBackpressureLatest(listings)
        .withLatestFrom(
          impl.listingFiltersController.currentSort().toFlowable(BackpressureStrategy.LATEST),
          BiFunction { list: List<LegacyListing>, sort: ListingSortMethod -> Pair(list, sort) },
        )
        .observeOn(impl.workScheduler)
        .switchMap { (listings, _) ->

          val topListingBestDeal = listings.getTopListingBestDeal()

          // switchMap over a one-item Flowable yields exactly one top listing per incoming list.
          Flowable.just(topListingBestDeal)
        }

      else -> FlowableOnBackpressureLatest(listings)
        .observeOn(impl.workScheduler)
        .switchMap {
          val topListingBestDeal = it
            .getTopListingBestDeal()

          Flowable.just(topListingBestDeal)
        }
    }
  }
}
