package com.galrotro.maps.mapbox;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.galrotro.java.util.Tuple2;
import com.galrotro.maps.ListingFiltersController;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.helper.ListingSortMethod;
import com.galrotro.maps.helper.ListingsComparatorsAndFiltering;
import com.galrotro.maps.helper.MapboxListingFilters;
import com.galrotro.maps.helper.PricingHelper;
import com.galrotro.maps.helper.PricingOption;
import com.galrotro.maps.model.listing.Listing;
import com.galrotro.maps.util.UserPreferenceDelegate;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.internal.operators.OperatorDistinctUntilChanged;
import rx.internal.operators.OperatorOnBackpressureLatest;
import rx.internal.operators.OperatorToObservableList;
import rx.internal.operators.OperatorToObservableSortedList;

/**
 * Data flows in this order: filters, then the comparator, then sorted listings, then filtered
 * listings. Sorting and filtering run on workScheduler. Results arrive on publishScheduler.
 */
public final class MapboxListingFiltersController implements ListingFiltersController {
    private final BehaviorRelay<MapboxListingFilters> listingFilters;
    final PricingHelper pricingHelper;
    final BehaviorRelay<Comparator<Listing>> sortComparator;
    final Scheduler workScheduler, publishScheduler;

    private final BehaviorRelay<List<Listing>> sortedListings, filteredListings;

    private final MapDataController mapDataController;

    public MapboxListingFiltersController(
            MapDataController mapDataController,
            UserPreferenceDelegate userPreferenceDelegate,
            PricingHelper pricingHelper,
            Scheduler workScheduler,
            Scheduler publishScheduler) {

        // BehaviorRelay keeps its latest value. The setters read it with getValue(), which needs
        // the seed emitted below.
        listingFilters = BehaviorRelay.create();
        sortComparator = BehaviorRelay.create();
        sortedListings = BehaviorRelay.create();
        filteredListings = BehaviorRelay.create();

        this.mapDataController = mapDataController;
        this.pricingHelper = pricingHelper;
        this.workScheduler = workScheduler;
        this.publishScheduler = publishScheduler;

        // Seed the relay with the initial filters
        listingFilters.call(new MapboxListingFilters(userPreferenceDelegate));

        // when the filters change, update the comparator, which should cause the listings
        // to be sorted
        listingFilters
                .lift(OperatorDistinctUntilChanged.instance())
                .map(filters -> ListingsComparatorsAndFiltering.listingsComparator(filters, this.pricingHelper))
                .subscribe(sortComparator);

        // Only the newest listings response matters. Backpressure-latest drops intermediate ones
        // if sorting lags. The sorted list is re-emitted whenever the comparator changes. The
        // filtered output waits for the first listings, because the filters relay is already
        // seeded.
        this.mapDataController.listings()
                .map(meta -> meta.response.listings)
                .lift(OperatorOnBackpressureLatest.instance())
                .compose(sort())
                .subscribe(sortedListings);

        // Filter the sorted listings whenever either the sorted listings or the filters change.
        Observable
                .combineLatest(
                        sortedListings.lift(OperatorOnBackpressureLatest.instance()),
                        listingFilters.lift(OperatorDistinctUntilChanged.instance()).lift(OperatorOnBackpressureLatest.instance()),
                        (sortedList, filter) -> Tuple2.create(
                                sortedList,
                                (MapboxListingFilters) filter
                        )
                )
                .lift(OperatorOnBackpressureLatest.instance())
                .observeOn(workScheduler)
                .flatMap(pair -> Observable.from(pair.first)
                        .filter(listing -> ListingsComparatorsAndFiltering.filter(this.pricingHelper, pair.second, listing))
                        .lift(OperatorToObservableList.instance()))
                .lift(OperatorOnBackpressureLatest.instance())
                .observeOn(publishScheduler)
                .subscribe(filteredListings);
    }

    /**
     * Returns a list of {@link Listing}s that matches the current {@link MapboxListingFilters} and
     * {@link ListingSortMethod}.
     */
    public Observable<List<Listing>> filteredListings() {
        // Replays the latest filtered list to new subscribers. It emits nothing until listings
        // have arrived once.
        return filteredListings;
    }

    /**
     * Returns the current sort we use for sorting tickets
     */
    public Observable<ListingSortMethod> currentSort() {
        // Distinct, so sort observers ignore changes to other filter fields.
        return listingFilters
                .map(filter -> filter.sortMethod)
                .lift(OperatorDistinctUntilChanged.instance());
    }

    /**
     * Sets the sort method we should use when sorting tickets and stores it in the user
     * preferences, emits an update to {@link #filteredListings()}
     */
    public void setSort(ListingSortMethod sortMethod) {
        // Clone before editing. Distinct-until-changed holds the previous instance, so mutating it
        // in place would make the new value equal itself and the change would be dropped.
        MapboxListingFilters filters = listingFilters.getValue().clone();
        filters.sortMethod = sortMethod;
        // Persisted before emitting, so filters built later from preferences start with this sort.
        filters.userPreferences.setListingSortMethod(sortMethod);

        listingFilters.call(filters);
    }

    /**
     * Returns whether we should only return eTickets or not
     */
    public Observable<Boolean> eTickets() {
        return listingFilters
                .map(filters -> filters.eTickets)
                .lift(OperatorDistinctUntilChanged.instance());
    }

    /**
     * Sets whether we should only return eTickets or not
     */
    public void setEtickets(boolean eTickets) {
        // Setting the current value still emits, but distinct downstream steps drop it.
        MapboxListingFilters filters = listingFilters.getValue().clone();
        filters.eTickets = eTickets;

        listingFilters.call(filters);
    }

    /**
     * Returns the ticket quantity we should filter on
     */
    public Observable<Integer> numTickets() {
        return listingFilters
                .map(filters -> filters.tickets)
                .lift(OperatorDistinctUntilChanged.instance());
    }

    /**
     * Sets the ticket quantity filter we should set when returning tickets
     */
    public void setNumTickets(int numTickets) {
        // Any int is accepted as is, including 0 and negatives. Its meaning is left to
        // ListingsComparatorsAndFiltering.filter.
        MapboxListingFilters filters = listingFilters.getValue().clone();
        filters.tickets = numTickets;

        listingFilters.call(filters);
    }

    /**
     * Returns whether the price filter should be the total or per ticket
     */
    public Observable<PricingOption> pricingOption() {
        return listingFilters
                .map(filters -> filters.pricingOption)
                .lift(OperatorDistinctUntilChanged.instance());
    }

    /**
     * Sets whether the price filter should be the total or per ticket
     */
    public void setPricingOption(PricingOption option) {
        MapboxListingFilters filters = listingFilters.getValue().clone();
        filters.pricingOption = option;
        // Persisted like the sort. Tickets, eTickets and price are not persisted, so they reset
        // for a new controller.
        filters.userPreferences.setPricingOption(option);

        listingFilters.call(filters);
    }

    /**
     * Returns the maximum ticket price we should be using for filtering
     */
    public Observable<BigDecimal> maxPrice() {
        return listingFilters
                .map(filters -> filters.price)
                .lift(OperatorDistinctUntilChanged.instance());
    }

    /**
     * Sets the maximum price we should use for ticket filtering
     */
    public void setMaxPrice(BigDecimal maxPrice) {
        MapboxListingFilters filters = listingFilters.getValue().clone();
        // Null is accepted; equals and hashCode handle a null price.
        filters.price = maxPrice;

        listingFilters.call(filters);
    }

    /**
     * Sorts a list of {@link Listing} by the current sort method
     */
    public Observable.Transformer<List<Listing>, List<Listing>> sort() {
        // Each new list or comparator re-sorts the latest list. Backpressure-latest drops stale
        // pairs while a sort is running. Nothing is emitted until sortComparator has a value. The
        // input list is not reordered; a new sorted list is built.
        return unSortedTickets -> Observable
                .combineLatest(
                        unSortedTickets,
                        sortComparator.lift(OperatorOnBackpressureLatest.instance()),
                        (sortedList, comparator) -> Tuple2.create(
                                sortedList,
                                (Comparator<Listing>) comparator
                        )
                )
                .lift(OperatorOnBackpressureLatest.instance())
                .observeOn(workScheduler)
                .flatMap(pair -> Observable
                        .from(pair.first)
                        .lift(new OperatorToObservableSortedList<>(pair.second::compare)))
                .lift(OperatorOnBackpressureLatest.instance())
                .observeOn(publishScheduler);
    }
}
