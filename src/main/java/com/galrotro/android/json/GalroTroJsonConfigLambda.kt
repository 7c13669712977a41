/*
 * Builds the configuration block that GalroTroJson.serializer hands to Json. It sets tolerant
 * decoding flags, adds contextual serializers for BigDecimal and StringValue, and registers
 * polymorphic bases. Most polymorphic bases get a default deserializer, so a payload whose class
 * discriminator is missing or unrecognised decodes into a fallback type instead of throwing. All
 * entries share one SerializersModule.
 */
package com.galrotro.android.json

import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.api.model.checkout.Fulfillment
import com.galrotro.api.model.checkout.FulfillmentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.api.model.tickets.TicketGroupHistory
import com.galrotro.api.model.tickets.TicketGroupHistoryDefault
import com.galrotro.api.model.tickets.TicketGroupHistoryListing
import com.galrotro.api.model.tickets.TicketGroupHistoryPurchase
import com.galrotro.api.model.tickets.TicketGroupHistorySale
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionDefault
import com.galrotro.domain.common.constraint.AbstractPrimitiveSerializers
import com.galrotro.domain.common.constraint.StringValue
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentDefault
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.notification.ConditionResponse
import com.galrotro.domain.common.model.sales.DisplayRow
import com.galrotro.domain.common.model.support.SupportCategoryAction
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.common.money.BigDecimalSerializer

import java.math.BigDecimal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Returns the lambda without applying it; GalroTroJson.serializer passes it to Json inside a lazy
 * initializer, so the lambda runs once. When decoding, unknown keys are skipped. Null or unknown
 * enum values for properties that have defaults fall back to those defaults, and missing nullable
 * properties read as null. When encoding, default values are written and null properties are left
 * out. The opt-in is needed because explicitNulls is experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
internal fun GalroTroJson.configJson(): JsonBuilder.() -> Unit = {
    //<editor-fold desc="Configure Json">
    ignoreUnknownKeys = true
    encodeDefaults = true
    coerceInputValues = true
    explicitNulls = false
    //</editor-fold>

    serializersModule = SerializersModule {
        //<editor-fold desc="Contextual Serializers">
        contextual(BigDecimal::class, BigDecimalSerializer)
        // Contextual entries apply to properties marked @Contextual. StringValueNoDeserializer
        // throws IllegalStateException whenever it is invoked with a Decoder.
        contextual(
            StringValue::class,
            AbstractPrimitiveSerializers.StringValueSerializer(StringValue::class, StringValueNoDeserializer)
        )
        //</editor-fold>

        //<editor-fold desc="Polymorphic Serializers">
        polymorphic(TicketGroupHistory::class) {
            // TicketGroupHistoryDefault is both a named subclass and the fallback. Its own serial
            // name decodes to it directly, and any other unregistered or missing discriminator
            // lands there as well.
            subclass(TicketGroupHistoryDefault::class, TicketGroupHistoryDefault.serializer())
            subclass(TicketGroupHistoryPurchase::class, TicketGroupHistoryPurchase.serializer())
            subclass(TicketGroupHistoryListing::class, TicketGroupHistoryListing.serializer())
            subclass(TicketGroupHistoryThirdParty::class, TicketGroupHistoryThirdParty.serializer())
            subclass(TicketGroupHistorySale::class, TicketGroupHistorySale.serializer())
            subclass(TicketGroupHistoryTicketIngestion::class, TicketGroupHistoryTicketIngestion.serializer())
            subclass(TicketGroupHistoryTransfer::class, TicketGroupHistoryTransfer.serializer())
            // The lambda ignores the discriminator it receives. A new history kind is therefore
            // read with the default serializer, and ignoreUnknownKeys skips the fields that
            // serializer does not know.
            defaultDeserializer { TicketGroupHistoryDefault.serializer() }
        }

        // These bases register only a fallback, so any discriminator not otherwise resolved
        // decodes with the matching default type.
        polymorphic(Transaction::class) {
            defaultDeserializer { TransactionDefault.serializer() }
        }

        polymorphic(Fulfillment::class) {
            defaultDeserializer { FulfillmentDefault.serializer() }
        }

        polymorphic(DiscoveryContent::class) {
            defaultDeserializer { DiscoveryContentDefault.serializer() }
        }

        polymorphic(MyTicketsBuzzfeedContent::class) {
            defaultDeserializer { MyTicketsBuzzfeedContentDefault.serializer() }
        }

        // An unknown content item becomes ItemDefault, while an unknown carousel entry becomes
        // CarouselItem.Unknown.
        polymorphic(GenericContent.Item::class) {
            defaultDeserializer { GenericContent.Item.ItemGeneric.ItemDefault.serializer() }
        }
        // Empty blocks register neither subclasses nor a default. An unrecognised discriminator
        // for these bases has no fallback here, and decoding fails with a SerializationException.
        polymorphic(GenericContent.Item.ItemAction.Action::class) { }
        polymorphic(GenericContent.Item.ItemAction.Action.Meta.TrackingItem::class) { }
        polymorphic(GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem::class) {
            defaultDeserializer { GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Unknown.serializer() }
        }

        // An unknown widget kind decodes as NotImplemented instead of failing the surrounding
        // response.
        polymorphic(WidgetsResponse.Widget::class) {
            defaultDeserializer { WidgetsResponse.Widget.NotImplemented.serializer() }
        }
        polymorphic(WidgetsResponse.Widget.GenericList.Item::class) { }
        polymorphic(WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction::class) { }

        // A discriminator matching neither subclass's serial name decodes as
        // EventPromotion.Unknown.
        polymorphic(EventPromotion::class) {
            subclass(EventPromotion.EventDetail::class, EventPromotion.EventDetail.serializer())
            subclass(EventPromotion.PriceDrop::class, EventPromotion.PriceDrop.serializer())

            defaultDeserializer { EventPromotion.Unknown.serializer() }
        }

        polymorphic(ConditionResponse::class) {
            defaultDeserializer { ConditionResponse.Unknown.serializer() }
        }
        polymorphic(LocalNotification.PresentationStyle::class) { }
        polymorphic(LocalNotification.Condition::class) { }

        polymorphic(SupportCategoryAction::class) { }

        // Unknown is registered as a subclass, so its own serial name maps to it. It is also the
        // fallback, so unrecognised payloads end up as the same type.
        polymorphic(Acknowledgement::class) {
            subclass(Acknowledgement.Explicit::class, Acknowledgement.Explicit.serializer())
            subclass(Acknowledgement.Implicit::class, Acknowledgement.Implicit.serializer())
            subclass(Acknowledgement.Unknown::class, Acknowledgement.Unknown.serializer())

            defaultDeserializer { Acknowledgement.Unknown.serializer() }
        }

        polymorphic(MembershipCardsResponse::class) {
            defaultDeserializer { MembershipCardsResponse.Unknown.serializer() }
        }

        // There is no default here. TransferRecipientUnknown is chosen only when the payload
        // carries its exact serial name, and any other unrecognised or missing discriminator
        // throws SerializationException.
        polymorphic(TransferRecipient::class) {
            subclass(TransferRecipientEmail::class, TransferRecipientEmail.serializer())
            subclass(TransferRecipientPhone::class, TransferRecipientPhone.serializer())
            subclass(TransferRecipientUnknown::class, TransferRecipientUnknown.serializer())
        }

        // The default is declared before the subclasses, but order inside the block does not
        // matter, because the default is consulted only after no subclass name matches. For
        // example, a Loading value round-trips as Loading, while an unrecognised name becomes
        // None.
        polymorphic(MyTicketsBuzzfeedState::class) {
            defaultDeserializer { MyTicketsBuzzfeedState.None.serializer() }
            subclass(MyTicketsBuzzfeedState.None::class, MyTicketsBuzzfeedState.None.serializer())
            subclass(MyTicketsBuzzfeedState.Loading::class, MyTicketsBuzzfeedState.Loading.serializer())
            subclass(MyTicketsBuzzfeedState.Complete::class, MyTicketsBuzzfeedState.Complete.serializer())
            subclass(MyTicketsBuzzfeedState.ErrorLoadingMore::class, MyTicketsBuzzfeedState.ErrorLoadingMore.serializer())
            subclass(MyTicketsBuzzfeedState.ErrorReloading::class, MyTicketsBuzzfeedState.ErrorReloading.serializer())
            subclass(MyTicketsBuzzfeedState.NoMoreNext::class, MyTicketsBuzzfeedState.NoMoreNext.serializer())
        }

        // Unknown row kinds are read as TextRow, keeping only the fields TextRow declares; the
        // rest are skipped.
        polymorphic(DisplayRow::class) {
            subclass(DisplayRow.TextRow::class, DisplayRow.TextRow.serializer())
            subclass(DisplayRow.PriceRow::class, DisplayRow.PriceRow.serializer())
            subclass(DisplayRow.ListRow::class, DisplayRow.ListRow.serializer())

            defaultDeserializer { DisplayRow.TextRow.serializer() }
        }
        //</editor-fold>
    }
}
