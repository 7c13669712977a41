/*
 * Holds the mutable filter settings for a listing view (ticket count, price, an e-ticket flag,
 * pricing option and sort method) and exposes them through the ListingFilters getters. The
 * constructor reads the sort method and pricing option from the preferences delegate, and the
 * other fields start at fixed defaults. Callers change the public fields directly, usually on a
 * copy made by clone. equals and hashCode compare every field except the delegate, so two filters
 * with the same settings count as equal.
 */
package com.galrotro.maps.helper;

import com.galrotro.maps.util.UserPreferenceDelegate;

import java.math.BigDecimal;

public final class MapboxListingFilters implements ListingFilters {

    public final UserPreferenceDelegate userPreferences;
    /**
     * Starts at 0, and nothing in this class range-checks later assignments.
     */
    public int tickets = 0;
    /**
     * Starts at MAX_PRICE, the same value maxPrice starts at.
     */
    public BigDecimal price = MAX_PRICE;
    public boolean eTickets = false;
    public PricingOption pricingOption;
    /**
     * Outside clone, no member of this class assigns it, yet equals, hashCode and toString all
     * read it.
     */
    private BigDecimal maxPrice = MAX_PRICE;
    public ListingSortMethod sortMethod;

    /**
     * Creates a new MapboxListingFilters instance, loading the sort method and pricing option
     * from the user preferences.
     * @param userPreferences user preferences delegate
     */
    public MapboxListingFilters(UserPreferenceDelegate userPreferences) {
        this.userPreferences = userPreferences;
        // The delegate is dereferenced here, so a null delegate throws NullPointerException at
        // construction.
        this.sortMethod = this.userPreferences.getListingSortMethod();
        this.pricingOption = this.userPreferences.getPricingOption();
    }

    @Override
    public ListingSortMethod getSort() {
        return sortMethod;
    }

    @Override
    public int getTickets() {
        return tickets;
    }

    @Override
    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public boolean isETickets() {
        return eTickets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapboxListingFilters)) return false;
        MapboxListingFilters that = (MapboxListingFilters) o;
        // sortMethod and pricingOption are compared by reference, while price and maxPrice use
        // BigDecimal.equals, which counts scale, so 1.0 and 1.00 differ.
        return tickets == that.tickets &&
                eTickets == that.eTickets &&
                sortMethod == that.sortMethod &&
                (price != null ? price.equals(that.price) : that.price == null) &&
                pricingOption == that.pricingOption &&
                (maxPrice != null ? maxPrice.equals(that.maxPrice) : that.maxPrice == null);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields equals compares, using multiplier 31 and 0 for null, which keeps
        // equal filters on equal hashes.
        int result = sortMethod != null ? sortMethod.hashCode() : 0;
        result = 31 * result + tickets;
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (eTickets ? 1 : 0);
        result = 31 * result + (pricingOption != null ? pricingOption.hashCode() : 0);
        result = 31 * result + (maxPrice != null ? maxPrice.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TicketListingFilters{" +
                "maxPrice=" + maxPrice +
                ", sortMethod=" + sortMethod +
                ", tickets=" + tickets +
                ", price=" + price +
                ", eTickets=" + eTickets +
                ", pricingOption=" + pricingOption +
                '}';
    }

    @Override
    public MapboxListingFilters clone() {
        // Going through the constructor re-reads the preferences, and each field is then
        // overwritten with this instance's values; the delegate instance itself is shared by both.
        MapboxListingFilters listingFilters = new MapboxListingFilters(userPreferences);
        listingFilters.sortMethod = this.sortMethod;
        listingFilters.eTickets = this.eTickets;
        listingFilters.maxPrice = this.maxPrice;
        listingFilters.tickets = this.tickets;
        listingFilters.price = this.price;
        listingFilters.pricingOption = this.pricingOption;
        return listingFilters;
    }
}
