/*
 * Bundles many unrelated one-argument bodies into one callable type, with the integer given at
 * construction picking which body runs. Every branch first casts its argument to the type it
 * expects, so a caller must pair each id with the right argument or get a ClassCastException.
 * Several branches configure a kotlinx.serialization JsonBuilder, turning on leniency or
 * unknown-key skipping, or registering polymorphic serializers with fallback deserializers for
 * type names they do not know. Other branches map UI models or turn a performer ingestion response
 * into a boolean check or an RxJava stream. Some branches only cast and return Unit, and others
 * return a fixed fallback serializer whatever type name they receive.
 */
package com.galrotro.android.json

import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposables
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.api.model.autocomplete.AutocompleteTopResult
import com.galrotro.api.model.autocomplete.AutocompleteTopResultDefault
import com.galrotro.api.model.autocomplete.AutocompleteTopResultEvent
import com.galrotro.api.model.autocomplete.AutocompleteTopResultList
import com.galrotro.api.model.autocomplete.AutocompleteTopResultPerformer
import com.galrotro.api.model.autocomplete.AutocompleteTopResultPerformerPass
import com.galrotro.api.model.autocomplete.AutocompleteTopResultVenue
import com.galrotro.api.model.autocomplete.AutocompleteTopResultVenuePass
import com.galrotro.api.model.checkout.Fulfillment
import com.galrotro.api.model.checkout.FulfillmentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.performeringestion.PerformerIngestionServiceStatus
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.api.model.response.PerformerIngestionStatusResponse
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
import com.galrotro.domain.common.model.listings.ApiPillFilter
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
import com.galrotro.event.presentation.quantityupfront.Model

import dev.chrisbanes.haze.HazeEffectScope

import io.reactivex.Observable

import java.math.BigDecimal

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Shared function object; [classId] selects which body [invoke] runs.
 */
class JsonsLambda(val classId: Int) : (Any?) -> Any? {

  /**
   * classId is fixed when the object is built, so an instance runs the same branch on every call;
   * the cast at the top of each branch happens before any other work.
   */
  override fun invoke(o: Any?): Any? = when (classId) {
    0 -> {
      val builder = o as JsonBuilder
      // Lenient mode lets the decoder accept relaxed JSON such as unquoted keys and string values;
      // nothing else on the builder is changed here.
      builder.isLenient = true
      Unit
    }
    1 -> {
      val model = o as Model
      // When successOrNull() yields null the branch returns null instead of a SavedState;
      // otherwise the value is wrapped as it is.
      model.selection.successOrNull()?.let { QuantityUpfrontComposables.SavedState(it) }
    }
    2 -> {
      val row = o as List<*>
      // Uses the default ", " separator and calls toString on each element, nulls included, so
      // listOf(1, 2, null) becomes "1, 2, null".
      row.joinToString(transform = { it.toString() })
    }
    3 -> {
      val model = o as EventInfoWindowModel
      // copy builds a new model with isHiddenEvent set to false and every other property carried
      // over; the input model is left as it is.
      model.copy(isHiddenEvent = false)
    }
    4 -> {
      // The cast is the only effect, so a wrong argument type throws and any other value returns
      // Unit; branches 5, 8 and 14 work the same way.
      o as GenericContent.Item.ItemAction.Action
      Unit
    }
    5 -> {
      o as Long
      Unit
    }
    6 -> {
      val props = o as TicketsActionBarComposables.Props
      // Keeps only the class of each ticket action, in order, plus whether a wallet action exists,
      // so two Props whose actions differ only in their contents give equal pairs.
      Pair(props.ticketActions.map { it::class }, props.googleWalletAction != null)
    }
    7 -> {
      val scope = o as HazeEffectScope
      // Sets the haze noise factor to zero on the scope it is given and returns Unit.
      scope.noiseFactor = 0f
      Unit
    }
    8 -> {
      o as Boolean
      Unit
    }
    // Returns the same list object unchanged; because of type erasure the cast checks only that it
    // is a List, not what its elements are.
    9 -> o as List<*>
    10 -> o as List<*>
    11 -> {
      val response = o as PerformerIngestionStatusResponse
      // True only when serviceStatuses is both non-null and holds at least one element; null and
      // an empty list both give false.
      response.serviceStatuses.isNullOrEmpty().not()
    }
    12 -> {
      val response = o as PerformerIngestionStatusResponse
      // fromIterable emits each service status in list order and then completes.
      Observable.fromIterable(response.serviceStatuses)
    }
    13 -> {
      val status = o as PerformerIngestionServiceStatus
      // True for a status whose service is set, false when service is null.
      status.service != null
    }
    14 -> {
      // The nullable cast lets null through, so only a non-null value of another type throws.
      o as PerformerIngestionServiceStatus?
      Unit
    }
    15 -> {
      val builder = o as JsonBuilder
      // Replaces the builder's module with a new one that first takes in every registration from
      // GalroTroJson.serializer and then adds the ApiPillFilter rules on top.
      builder.serializersModule = SerializersModule {
        include(GalroTroJson.serializer.serializersModule)
        polymorphic(ApiPillFilter::class) {
          // The default deserializer is asked for a type name that is not registered or is
          // missing, so such pill filters decode as Other instead of failing.
          defaultDeserializer {
            ApiPillFilter.Other.serializer()
          }
          // Each subclass is registered under its serial name, which picks its decoder and is
          // written as the type field when encoding.
          subclass(ApiPillFilter.Prompt.Quantity.serializer())
          subclass(ApiPillFilter.Prompt.Vip.serializer())
          subclass(ApiPillFilter.Prompt.Bundle.serializer())
          subclass(ApiPillFilter.Prime.serializer())
          subclass(ApiPillFilter.Other.serializer())
          subclass(ApiPillFilter.SpatialCollection.serializer())
          subclass(ApiPillFilter.SpatialCollections.serializer())
          subclass(ApiPillFilter.WithFees.serializer())
        }
      }
      Unit
    }
    // Branches 16 to 25, 28 and the else branch ignore the type name they receive, which may be
    // null, and return the same fallback serializer as the matching defaultDeserializer block in
    // branch 15 or 26.
    16 -> {
      o as String?
      ApiPillFilter.Other.serializer()
    }
    17 -> {
      o as String?
      TransactionDefault.serializer()
    }
    18 -> {
      o as String?
      FulfillmentDefault.serializer()
    }
    19 -> {
      o as String?
      AutocompleteTopResultDefault.serializer()
    }
    20 -> {
      o as String?
      DiscoveryContentDefault.serializer()
    }
    21 -> {
      o as String?
      MyTicketsBuzzfeedContentDefault.serializer()
    }
    22 -> {
      o as String?
      GenericContent.Item.ItemGeneric.ItemDefault.serializer()
    }
    23 -> {
      o as String?
      GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Unknown.serializer()
    }
    24 -> {
      o as String?
      WidgetsResponse.Widget.NotImplemented.serializer()
    }
    25 -> {
      o as String?
      EventPromotion.Unknown.serializer()
    }
    26 -> {
      val builder = o as JsonBuilder
      // Properties in the JSON that the target class lacks are skipped instead of raising an
      // error.
      builder.ignoreUnknownKeys = true
      // Properties equal to their default value are still written when encoding.
      builder.encodeDefaults = true
      // A null for a non-null property that has a default, or an unknown enum value, is replaced
      // by the property's default instead of failing.
      builder.coerceInputValues = true
      // Null properties are left out when encoding, and a missing nullable property decodes as
      // null.
      builder.explicitNulls = false
      // Unlike branch 15, this module does not include GalroTroJson's module, so it holds only the
      // registrations below.
      builder.serializersModule = SerializersModule {
        // Properties marked @Contextual with type BigDecimal are encoded and decoded through
        // BigDecimalSerializer.
        contextual(BigDecimal::class, BigDecimalSerializer)
        contextual(StringValue::class, AbstractPrimitiveSerializers.stringValueSerializer<StringValue>())
        // TicketGroupHistoryDefault is registered both as a named subclass and as the fallback, so
        // its own type name and any unknown name both decode to it.
        polymorphic(TicketGroupHistory::class) {
          subclass(TicketGroupHistoryDefault.serializer())
          subclass(TicketGroupHistoryPurchase.serializer())
          subclass(TicketGroupHistoryListing.serializer())
          subclass(TicketGroupHistoryThirdParty.serializer())
          subclass(TicketGroupHistorySale.serializer())
          subclass(TicketGroupHistoryTicketIngestion.serializer())
          subclass(TicketGroupHistoryTransfer.serializer())
          defaultDeserializer {
            TicketGroupHistoryDefault.serializer()
          }
        }
        // No subclasses are registered, so every type name decodes through TransactionDefault; the
        // same pattern repeats for the other bases that have only a default.
        polymorphic(Transaction::class) {
          defaultDeserializer {
            TransactionDefault.serializer()
          }
        }
        polymorphic(Fulfillment::class) {
          defaultDeserializer {
            FulfillmentDefault.serializer()
          }
        }
        polymorphic(AutocompleteTopResult::class) {
          subclass(AutocompleteTopResultDefault.serializer())
          subclass(AutocompleteTopResultEvent.serializer())
          subclass(AutocompleteTopResultVenue.serializer())
          subclass(AutocompleteTopResultList.serializer())
          subclass(AutocompleteTopResultPerformer.serializer())
          subclass(AutocompleteTopResultVenuePass.serializer())
          subclass(AutocompleteTopResultPerformerPass.serializer())
          defaultDeserializer {
            AutocompleteTopResultDefault.serializer()
          }
        }
        polymorphic(DiscoveryContent::class) {
          defaultDeserializer {
            DiscoveryContentDefault.serializer()
          }
        }
        polymorphic(MyTicketsBuzzfeedContent::class) {
          defaultDeserializer {
            MyTicketsBuzzfeedContentDefault.serializer()
          }
        }
        polymorphic(GenericContent.Item::class) {
          defaultDeserializer {
            GenericContent.Item.ItemGeneric.ItemDefault.serializer()
          }
        }
        // An empty block registers no subclasses and no fallback for this base type.
        polymorphic(GenericContent.Item.ItemAction.Action::class) {}
        polymorphic(GenericContent.Item.ItemAction.Action.Meta.TrackingItem::class) {}
        polymorphic(GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem::class) {
          defaultDeserializer {
            GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Unknown.serializer()
          }
        }
        polymorphic(WidgetsResponse.Widget::class) {
          defaultDeserializer {
            WidgetsResponse.Widget.NotImplemented.serializer()
          }
        }
        polymorphic(WidgetsResponse.Widget.GenericList.Item::class) {}
        polymorphic(WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction::class) {}
        // Only the EventDetail and PriceDrop type names map to their own classes; any other name
        // becomes EventPromotion.Unknown.
        polymorphic(EventPromotion::class) {
          subclass(EventPromotion.EventDetail.serializer())
          subclass(EventPromotion.PriceDrop.serializer())
          defaultDeserializer {
            EventPromotion.Unknown.serializer()
          }
        }
        polymorphic(ConditionResponse::class) {
          defaultDeserializer {
            ConditionResponse.Unknown.serializer()
          }
        }
        polymorphic(LocalNotification.PresentationStyle::class) {}
        polymorphic(LocalNotification.Condition::class) {}
        polymorphic(SupportCategoryAction::class) {}
        // Unknown is reachable two ways: through its registered name, and as the fallback for any
        // unregistered name.
        polymorphic(Acknowledgement::class) {
          subclass(Acknowledgement.Explicit.serializer())
          subclass(Acknowledgement.Implicit.serializer())
          subclass(Acknowledgement.Unknown.serializer())
          defaultDeserializer {
            Acknowledgement.Unknown.serializer()
          }
        }
        polymorphic(MembershipCardsResponse::class) {
          defaultDeserializer {
            MembershipCardsResponse.Unknown.serializer()
          }
        }
        // This base has no defaultDeserializer, so a type name other than the three registered
        // ones makes decoding throw instead of falling back.
        polymorphic(TransferRecipient::class) {
          subclass(TransferRecipientEmail.serializer())
          subclass(TransferRecipientPhone.serializer())
          subclass(TransferRecipientUnknown.serializer())
        }
        // An unregistered state name decodes as ErrorLoadingMore instead of None or Loading.
        polymorphic(MyTicketsBuzzfeedState::class) {
          defaultDeserializer {
            MyTicketsBuzzfeedState.ErrorLoadingMore.serializer()
          }
          subclass(MyTicketsBuzzfeedState.None.serializer())
          subclass(MyTicketsBuzzfeedState.Loading.serializer())
          subclass(MyTicketsBuzzfeedState.Complete.serializer())
          subclass(MyTicketsBuzzfeedState.ErrorLoadingMore.serializer())
          subclass(MyTicketsBuzzfeedState.ErrorReloading.serializer())
          subclass(MyTicketsBuzzfeedState.NoMoreNext.serializer())
        }
        // Any unregistered row type decodes as a plain TextRow.
        polymorphic(DisplayRow::class) {
          subclass(DisplayRow.TextRow.serializer())
          subclass(DisplayRow.PriceRow.serializer())
          subclass(DisplayRow.ListRow.serializer())
          defaultDeserializer {
            DisplayRow.TextRow.serializer()
          }
        }
      }
      Unit
    }
    27 -> {
      val builder = o as JsonBuilder
      // Only unknown-key skipping is turned on; leniency, defaults and the serializers module keep
      // the builder's existing settings.
      builder.ignoreUnknownKeys = true
      Unit
    }
    28 -> {
      o as String?
      TicketGroupHistoryDefault.serializer()
    }
    else -> {
      // Every classId outside 0 to 28, negatives included, ends up in this branch.
      o as String?
      ConditionResponse.Unknown.serializer()
    }
  }
}
