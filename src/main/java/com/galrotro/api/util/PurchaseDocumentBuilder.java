/*
 * Holds the inputs of a checkout and turns them into a Purchase request on demand. The constructor
 * copies the payment method and contact and keeps the other inputs by reference; build fills the
 * product from the listing and event, adds payment and delivery data when present, and copies the
 * line items. build can run more than once, such as once for a summary and once for the real
 * purchase, and each call creates a new Purchase.
 */
package com.galrotro.api.util;

import com.galrotro.api.model.Event;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.ProductInformationDelegate;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.checkout.PurchaseContact;
import com.galrotro.api.model.checkout.PurchaseDelivery;
import com.galrotro.api.model.checkout.PurchaseDeliveryData;
import com.galrotro.api.model.checkout.PurchaseMarketSpecificFields;
import com.galrotro.api.model.checkout.PurchasePayment;
import com.galrotro.api.model.checkout.PurchasePaymentType;
import com.galrotro.api.model.checkout.PurchaseProduct;
import com.galrotro.api.model.checkout.ShippingAddress;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseDocumentBuilder {

    private final long clickId;
    private final Event event;
    private final ShippingAddress address;
    private final PurchaseDelivery deliveryMethod;
    private final ProductInformationDelegate listing;
    private final int ticketQuantity;
    private final List<LineItem> lineItems;
    private final PurchaseContact purchaseContact;
    /**
     * Copied in the constructor, so later changes to the caller's object do not reach the request;
     * its token survives summary builds.
     */
    private PaymentMethod paymentMethod;
    private PurchasePaymentType paymentType;

    public PurchaseDocumentBuilder(ProductInformationDelegate listing, Event event, int ticketQuantity, long clickId, PurchaseDelivery deliveryMethod, PaymentMethod paymentMethod, PurchasePaymentType paymentType, ShippingAddress address, List<LineItem> lineItems, PurchaseContact purchaseContact) {
        this.listing = listing;
        this.event = event;
        this.ticketQuantity = ticketQuantity;
        this.clickId = clickId;
        this.deliveryMethod = deliveryMethod;
        // Copies are made only for non-null inputs; a null payment method makes build skip the
        // payment section.
        this.paymentMethod = paymentMethod == null ? null : new PaymentMethod(paymentMethod);
        this.paymentType = paymentType;
        this.address = address;
        this.lineItems = lineItems;
        this.purchaseContact = purchaseContact == null ? null : new PurchaseContact(purchaseContact);
    }

    public final Purchase build(boolean isSummaryRequest) {
        Purchase purchaseRequest = new Purchase();

        // listing and event are dereferenced without checks, so both must be non-null when build
        // runs.
        purchaseRequest.market = listing.getMarketName();
        purchaseRequest.clickId = clickId;

        // Product
        purchaseRequest.product = new PurchaseProduct();
        purchaseRequest.product.eventId = event.id;
        purchaseRequest.product.quantity = ticketQuantity;
        purchaseRequest.product.listingId = listing.getId();
        purchaseRequest.product.row = listing.getNormalizedRowName();
        purchaseRequest.product.section = listing.getNormalizedSectionName();
        purchaseRequest.product.notes = listing.getBrokerNotes();
        purchaseRequest.product.fees = listing.getFees();
        purchaseRequest.product.price = listing.getBasePrice();
        // galroTroBasePrice always mirrors product.price, and base pricing is always forced.
        purchaseRequest.galroTroBasePrice = purchaseRequest.product.price;
        purchaseRequest.forceBasePricing = true;

        // With no payment method, build leaves the request's paymentMethod unset and paymentType
        // is not sent.
        if (paymentMethod != null) {
            // Payment Method
            purchaseRequest.paymentMethod = new PurchasePayment();
            // A fresh copy is made so that clearing its token leaves this.paymentMethod intact for
            // a later full build.
            if (isSummaryRequest) {
                // don't send the payment token for summary requests
                purchaseRequest.paymentMethod.data = new PaymentMethod(this.paymentMethod);
                purchaseRequest.paymentMethod.data.token = null;
                purchaseRequest.paymentMethod.type = this.paymentType;
            } else {
                // The full request shares the builder's copy, token included, so edits to
                // purchaseRequest.paymentMethod.data also show in later builds.
                purchaseRequest.paymentMethod.data = this.paymentMethod;
                purchaseRequest.paymentMethod.type = this.paymentType;
            }
        }

        if (deliveryMethod != null) {
            // Delivery Method
            purchaseRequest.deliveryMethod = new PurchaseDelivery();
            purchaseRequest.deliveryMethod.data = new PurchaseDeliveryData();
            purchaseRequest.deliveryMethod.name = deliveryMethod.name;
            purchaseRequest.deliveryMethod.id = deliveryMethod.id;
            purchaseRequest.deliveryMethod.title = deliveryMethod.title;
            purchaseRequest.deliveryMethod.description = deliveryMethod.description;
            purchaseRequest.deliveryMethod.price = deliveryMethod.price;
            purchaseRequest.deliveryMethod.type = deliveryMethod.type;

            // Only a "ship" delivery with an address carries address data: a saved address with id
            // 42 is sent as shippingAddressId 42 and no address body, while one with a null id is
            // sent as a full copy.
            if ("ship".equals(purchaseRequest.deliveryMethod.type)
                    && address != null) {
                if (address.id != null) {
                    purchaseRequest.deliveryMethod.data.shippingAddressId = address.id;
                } else {
                    purchaseRequest.deliveryMethod.data.shippingAddress = new ShippingAddress(address);
                }
            }
        }
        // The contact copy made in the constructor is shared by every Purchase this builder
        // produces.
        purchaseRequest.contact = purchaseContact;

        // A new list, so the caller's lineItems list is not shared; null yields an empty list
        // rather than null.
        purchaseRequest.lineItems = new ArrayList<>();
        if (lineItems != null) {
            purchaseRequest.lineItems.addAll(lineItems);
        }

        // Whatever the inputs, the request gets an empty market-specific fields object and an
        // explicit null orderId.
        purchaseRequest.marketSpecificFields = new PurchaseMarketSpecificFields();
        purchaseRequest.orderId = null;

        return purchaseRequest;
    }
}
