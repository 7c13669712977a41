package com.galrotro.api.model.transfers;

import java.math.BigDecimal;
import java.util.List;

/**
 * Builder for {@link TransferRequest} type instances
 */
public final class TransferRequestBuilder {

    private String email;
    private String phone;
    private BigDecimal pricePerTicket;
    private Integer quantity;
    /**
     * Becomes recipientId in the built request.
     */
    private Long sgUserId;
    private List<Long> ticketIds;

    /**
     * The GalroTro user ID for the recipient
     *
     * @param sgUserId the recipient's GalroTro user ID
     * @return this builder
     */
    public final TransferRequestBuilder setSgUserId(Long sgUserId) {
        this.sgUserId = sgUserId;
        return this;
    }

    /**
     * The recipient of the transfer's email address.
     *
     * @param email the recipient's email address
     * @return this builder
     */
    public final TransferRequestBuilder setRecipientEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * The recipient of the transfer's mobile phone number
     *
     * @param phone the recipient's mobile phone number
     * @return this builder
     */
    public final TransferRequestBuilder setRecipientPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * The list is not copied. TransferRequest wraps it in a read-only view, so later changes to
     * the caller's list still show through.
     */
    public final TransferRequestBuilder setTicketIds(List<Long> ticketIds) {
        this.ticketIds = ticketIds;
        return this;
    }

    /**
     * The quantity of tickets to transfer. Required.
     *
     * @param quantity the desired quantity of tickets to transfer.
     */
    public final TransferRequestBuilder setQuantity(Integer quantity) {
        this.quantity = quantity;
        return this;
    }

    /**
     * The price per ticket.
     */
    public final TransferRequestBuilder setPricePerTicket(BigDecimal pricePerTicket) {
        this.pricePerTicket = pricePerTicket;
        return this;
    }

    /**
     * Exactly one recipient identifier (email, phone or sgUserId) must be set, and quantity is
     * required. ticketIds and pricePerTicket may stay null.
     */
    public final TransferRequest build() {
        if (email == null && phone == null && sgUserId == null) {
            throw new IllegalArgumentException("One of: email, phone, sgUserId, must be set");
        }

        // Email rules out both other identifiers, and the next check covers phone with sgUserId,
        // so any pair is rejected. For example, email plus sgUserId fails here.
        if (email != null && (phone != null || sgUserId != null)) {
            throw new IllegalArgumentException("cannot set both email and phone/sgUserId");
        }
        if (phone != null && sgUserId != null) {
            throw new IllegalArgumentException("cannot set both phone and sgUserId");
        }
        if (quantity == null) {
            throw new IllegalArgumentException("Must supply a transfer quantity");
        }

        return new TransferRequest(sgUserId,
                                   email,
                                   phone,
                                   ticketIds,
                                   quantity,
                                   pricePerTicket);
    }
}
