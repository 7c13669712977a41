/*
 * Collects the fields of a marketplace listing through chained setters, each returning this
 * builder. Nothing is checked until build is called, which either throws IllegalArgumentException
 * on the first rule that fails or returns a new MarketplaceListingRequest.
 */
package com.galrotro.api.model.sales;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class MarketplaceListingRequestBuilder {

    private long eventId;

    private int quantity;

    private BigDecimal pricePerTicket;

    /**
     * Starts as an empty list, so if no list is set, build fails with "Ticket IDs must not be
     * empty"; setting null here instead makes build fail with a NullPointerException at isEmpty.
     */
    private List<Long> ticketIds = new ArrayList<>();

    private String splitType;

    public MarketplaceListingRequestBuilder setEventId(long eventId) {
        this.eventId = eventId;
        return this;
    }

    public MarketplaceListingRequestBuilder setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public MarketplaceListingRequestBuilder setPricePerTicket(BigDecimal pricePerTicket) {
        this.pricePerTicket = pricePerTicket;
        return this;
    }

    public MarketplaceListingRequestBuilder setTicketIds(List<Long> ticketIds) {
        this.ticketIds = ticketIds;
        return this;
    }

    public MarketplaceListingRequestBuilder setSplitType(String splitType) {
        this.splitType = splitType;
        return this;
    }

    public MarketplaceListingRequest build() {
        // Zero, the default for an unset long, is the only event ID treated as missing.
        if (this.eventId == 0) {
            throw new IllegalArgumentException("Must supply event ID");
        }

        if (this.quantity <= 0) {
            throw new IllegalArgumentException("Quantity must be greater than 0");
        }

        if (this.pricePerTicket == null) {
            throw new IllegalArgumentException("Price must not be null");
        }
        // signum is -1, 0 or 1, so this rejects zero and negative prices; for example 0.00 gives 0
        // and fails.
        if (this.pricePerTicket.signum() <= 0) {
            throw new IllegalArgumentException("Price must be positive");
        }

        if (this.ticketIds.isEmpty()) {
            throw new IllegalArgumentException("Ticket IDs must not be empty");
        }

        return new MarketplaceListingRequest(this.eventId, this.quantity, this.pricePerTicket, this.ticketIds, this.splitType);
    }
}
