/*
 * Builds the shared Gson configuration for API JSON. It sets a fixed date pattern, an AccessToken
 * adapter, polymorphic factories that pick a concrete model subclass from an enum type field, and
 * adapters for preference, transfer recipient and list argument types. getBaseGsonBuilder is
 * static and returns a new builder on each call, so callers can add settings without touching the
 * shared instances. The enum's single constant builds two Gson objects from two separate builders
 * when the enum class is first initialized: one compact and one pretty-printing.
 */
package com.galrotro.api.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.ApiEnum;
import com.galrotro.api.model.PerformerPreferenceType;
import com.galrotro.api.model.autocomplete.AutocompleteTopResult;
import com.galrotro.api.model.autocomplete.AutocompleteTopResultDefault;
import com.galrotro.api.model.autocomplete.AutocompleteTopResultEvent;
import com.galrotro.api.model.autocomplete.AutocompleteTopResultList;
import com.galrotro.api.model.autocomplete.AutocompleteTopResultPerformer;
import com.galrotro.api.model.autocomplete.AutocompleteTopResultType;
import com.galrotro.api.model.autocomplete.AutocompleteTopResultVenue;
import com.galrotro.api.model.checkout.Fulfillment;
import com.galrotro.api.model.checkout.FulfillmentDefault;
import com.galrotro.api.model.checkout.FulfillmentElectronic;
import com.galrotro.api.model.checkout.FulfillmentShipping;
import com.galrotro.api.model.checkout.FulfillmentType;
import com.galrotro.api.model.discovery.ListResourceArguments;
import com.galrotro.api.model.discovery.ListResourceArgumentsDeserializer;
import com.galrotro.api.model.discovery.content.DiscoveryContent;
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType;
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault;
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent;
import com.galrotro.api.model.discovery.content.DiscoveryContentList;
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer;
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer;
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue;
import com.galrotro.api.model.sales.PayoutMethodFunding;
import com.galrotro.api.model.tickets.TicketGroupHistory;
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType;
import com.galrotro.api.model.tickets.TicketGroupHistoryDefault;
import com.galrotro.api.model.tickets.TicketGroupHistoryListing;
import com.galrotro.api.model.tickets.TicketGroupHistoryPurchase;
import com.galrotro.api.model.tickets.TicketGroupHistorySale;
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty;
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion;
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer;
import com.galrotro.domain.common.model.tickets.TicketGroupHistoryType;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionDefault;
import com.galrotro.api.model.transactions.TransactionListing;
import com.galrotro.api.model.transactions.TransactionPurchase;
import com.galrotro.api.model.transactions.TransactionSale;
import com.galrotro.api.model.transactions.TransactionThirdParty;
import com.galrotro.api.model.transactions.TransactionTransfer;
import com.galrotro.api.model.transactions.TransactionType;
import com.galrotro.api.model.transactions.TransactionUserIngestion;
import com.galrotro.domain.common.model.transfers.TransferRecipient;

/**
 * Using an enum constant as the holder means the JVM constructs it once, and class initialization
 * makes its final Gson fields visible to every thread.
 */
public enum GalroTroGson {
    INSTANCE;

    public final Gson getStandardGson() {
        return standardGson;
    }

    /**
     * Also returned by getStandardGson; both give the same instance.
     */
    public final Gson standardGson;
    /**
     * Package-private; it has the same registrations as standardGson plus indented output.
     */
    final Gson prettyPrintStandard;

    /**
     * Each call builds a fresh builder with all registrations, so the caller owns it. The date
     * pattern yyyy-MM-dd'T'HH:mm:ss keeps no zone offset or fractional seconds, so a Date written
     * and read back loses its milliseconds. nullSafe wraps the AccessToken adapter: JSON null
     * becomes a null field, and a null token is written as JSON null without reaching the adapter.
     */
    public static GsonBuilder getBaseGsonBuilder() {
        // register type adapters and polymorphic factories
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")

                .registerTypeAdapter(AccessToken.class, new AccessTokenTypeAdapter().nullSafe());

        // Each registerSubtype ties one TicketGroupHistoryType constant to the subclass the
        // factory uses for it, so a new history type needs its own line here.
        PolymorphicTypeAdapterFactory<TicketGroupHistoryType, TicketGroupHistory> ticketGroupHistoryPolymorphic =
                PolymorphicTypeAdapterFactory.of(TicketGroupHistory.class, TicketGroupHistoryType.class)
                        .registerSubtype(TicketGroupHistoryPurchase.class, TicketGroupHistoryType.PURCHASE)
                        .registerSubtype(TicketGroupHistoryTransfer.class, TicketGroupHistoryType.TRANSFER)
                        .registerSubtype(TicketGroupHistoryTicketIngestion.class, TicketGroupHistoryType.USER_INGESTION)
                        .registerSubtype(TicketGroupHistoryListing.class, TicketGroupHistoryType.LISTING)
                        .registerSubtype(TicketGroupHistorySale.class, TicketGroupHistoryType.SALE)
                        .registerSubtype(TicketGroupHistoryThirdParty.class, TicketGroupHistoryType.THIRD_PARTY_FULFILLMENT);
        // defaultType is a plain field rather than part of the builder chain, so it is assigned on
        // the finished factory object.
        ticketGroupHistoryPolymorphic.defaultType = TicketGroupHistoryDefault.class;
        gsonBuilder = gsonBuilder.registerTypeAdapterFactory(ticketGroupHistoryPolymorphic);

        // Six TransactionType constants map to six subclasses. They mirror the ticket group
        // history list name for name, but use their own enum.
        PolymorphicTypeAdapterFactory<TransactionType, Transaction> transactionPolymorphic =
                PolymorphicTypeAdapterFactory.of(Transaction.class, TransactionType.class)
                        .registerSubtype(TransactionPurchase.class, TransactionType.PURCHASE)
                        .registerSubtype(TransactionTransfer.class, TransactionType.TRANSFER)
                        .registerSubtype(TransactionSale.class, TransactionType.SALE)
                        .registerSubtype(TransactionListing.class, TransactionType.LISTING)
                        .registerSubtype(TransactionUserIngestion.class, TransactionType.USER_INGESTION)
                        .registerSubtype(TransactionThirdParty.class, TransactionType.THIRD_PARTY_FULFILLMENT);
        transactionPolymorphic.defaultType = TransactionDefault.class;
        gsonBuilder = gsonBuilder.registerTypeAdapterFactory(transactionPolymorphic);

        // Only ELECTRONIC and SHIP are given subclasses; no other FulfillmentType has an entry
        // here.
        PolymorphicTypeAdapterFactory<FulfillmentType, Fulfillment> fulfillmentPolymorphic =
                PolymorphicTypeAdapterFactory.of(Fulfillment.class, FulfillmentType.class)
                        .registerSubtype(FulfillmentElectronic.class, FulfillmentType.ELECTRONIC)
                        .registerSubtype(FulfillmentShipping.class, FulfillmentType.SHIP);
        fulfillmentPolymorphic.defaultType = FulfillmentDefault.class;
        gsonBuilder = gsonBuilder.registerTypeAdapterFactory(fulfillmentPolymorphic);

        // The funding subclasses are nested in PayoutMethodFunding, and the type enum comes from
        // the domain package rather than the api model package; Unknown is the default type.
        PolymorphicTypeAdapterFactory<PayoutMethodFundingType, PayoutMethodFunding> payoutMethodFundingPolymorphic =
                PolymorphicTypeAdapterFactory.of(PayoutMethodFunding.class, PayoutMethodFundingType.class)
                        .registerSubtype(PayoutMethodFunding.Bank.class, PayoutMethodFundingType.BANK_ACCOUNT_LEGACY)
                        .registerSubtype(PayoutMethodFunding.Phone.class, PayoutMethodFundingType.PHONE)
                        .registerSubtype(PayoutMethodFunding.Email.class, PayoutMethodFundingType.EMAIL);
        payoutMethodFundingPolymorphic.defaultType = PayoutMethodFunding.Unknown.class;
        gsonBuilder = gsonBuilder.registerTypeAdapterFactory(payoutMethodFundingPolymorphic);

        PolymorphicTypeAdapterFactory<AutocompleteTopResultType, AutocompleteTopResult> autocompleteTopResultPolymorphic =
                PolymorphicTypeAdapterFactory.of(AutocompleteTopResult.class, AutocompleteTopResultType.class)
                        .registerSubtype(AutocompleteTopResultEvent.class, AutocompleteTopResultType.EVENT)
                        .registerSubtype(AutocompleteTopResultList.class, AutocompleteTopResultType.LIST)
                        .registerSubtype(AutocompleteTopResultPerformer.class, AutocompleteTopResultType.PERFORMER)
                        .registerSubtype(AutocompleteTopResultVenue.class, AutocompleteTopResultType.VENUE);
        autocompleteTopResultPolymorphic.defaultType = AutocompleteTopResultDefault.class;
        gsonBuilder = gsonBuilder.registerTypeAdapterFactory(autocompleteTopResultPolymorphic);

        // This is the only factory given a field name, data_type, as a third argument; every other
        // factory relies on the two-argument form of of.
        PolymorphicTypeAdapterFactory<DiscoveryContentDataType, DiscoveryContent> discoveryContentPolymorphic =
                PolymorphicTypeAdapterFactory.of(DiscoveryContent.class, DiscoveryContentDataType.class, "data_type")
                        .registerSubtype(DiscoveryContentListPointer.class, DiscoveryContentDataType.LIST_POINTER)
                        .registerSubtype(DiscoveryContentEvent.class, DiscoveryContentDataType.EVENT)
                        .registerSubtype(DiscoveryContentPerformer.class, DiscoveryContentDataType.PERFORMER)
                        .registerSubtype(DiscoveryContentVenue.class, DiscoveryContentDataType.VENUE)
                        .registerSubtype(DiscoveryContentList.class, DiscoveryContentDataType.LIST);
        discoveryContentPolymorphic.defaultType = DiscoveryContentDefault.class;
        gsonBuilder = gsonBuilder.registerTypeAdapterFactory(discoveryContentPolymorphic);

        // ApiEnumTypeAdapter receives getEnumForValue, from the model-package
        // PerformerPreferenceType's Companion, as its string-to-constant lookup, with null as its
        // second argument.
        gsonBuilder = gsonBuilder.registerTypeAdapter(PerformerPreferenceType.class, new ApiEnumTypeAdapter<PerformerPreferenceType>(
                value -> PerformerPreferenceType.Companion.getEnumForValue(value), null));

        // registerTypeAdapter binds only to the exact class TransferRecipient, not to its
        // subclasses.
        gsonBuilder = gsonBuilder.registerTypeAdapter(TransferRecipient.class, new TransferRecipientTypeAdapter());

        // ListResourceArgumentsDeserializer is registered the same way. Gson accepts a
        // TypeAdapter, JsonSerializer, JsonDeserializer or InstanceCreator in this slot.
        gsonBuilder = gsonBuilder.registerTypeAdapter(ListResourceArguments.class, new ListResourceArgumentsDeserializer());

        return gsonBuilder;
    }

    /**
     * The two builders come from separate calls, so setPrettyPrinting on the second does not leak
     * into standardGson. As a result, every factory is constructed twice.
     */
    GalroTroGson() {
        this.standardGson = GalroTroGson.getBaseGsonBuilder().create();
        this.prettyPrintStandard = GalroTroGson.getBaseGsonBuilder().setPrettyPrinting().create();
    }
}
