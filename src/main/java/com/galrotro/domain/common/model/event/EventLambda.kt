/*
 * Implements a no-argument function that returns a kotlinx.serialization serializer chosen by a
 * byte id. The ids cover Event and its nested types, plus content, currency, error, image and
 * listing models. A caller creates one instance per id and invokes it whenever that serializer is
 * needed; the instance holds no other state and runs the lookup again on each invoke.
 */
package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.error.auth.AuthApiErrorData
import com.galrotro.domain.common.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.image.EventImages
import com.galrotro.domain.common.model.listing.LegacyMarketplaceListingRequest
import com.galrotro.domain.common.model.listing.MarketplaceListing
import com.galrotro.domain.common.model.listing.MarketplaceListingStatus
import kotlinx.serialization.ContextualSerializer

// Dispatches to a shared lambda body chosen by classId; each body is the lazily built serializer
// of the class its branch names.
class EventLambda(
    val classId: Byte
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Several ids share a target: 3 and 4 both give ItemList, 12 through 15 give Event, 20
        // through 23 give LegacyMarketplaceListingRequest, and 24 through 28 give
        // MarketplaceListing. Any id not listed, including 29 or a negative byte, falls to the
        // MarketplaceListingStatus serializer, so no id throws here. Id 9 builds a
        // ContextualSerializer for ErrorCode, which looks up the real serializer in the
        // serializers module at encode or decode time.
        return when (classId) {
            (0).toByte() -> Event.serializer()
            (1).toByte() -> GenericContent.Item.ItemLineItems.LineItem.serializer()
            (2).toByte() -> GenericContent.Item.ItemLineItems.Type.serializer()
            (3).toByte() -> GenericContent.Item.ItemList.serializer()
            (4).toByte() -> GenericContent.Item.ItemList.serializer()
            (5).toByte() -> GenericContent.Type.serializer()
            (6).toByte() -> CurrencyValue.serializer()
            (7).toByte() -> ApiErrorCategory.serializer()
            (8).toByte() -> ApiErrorsResponseApiError.serializer()
            (9).toByte() -> ContextualSerializer(ErrorCode::class)
            (10).toByte() -> AuthApiErrorData.serializer()
            (11).toByte() -> AuthErrorsResponseApiError.serializer()
            (12).toByte() -> Event.serializer()
            (13).toByte() -> Event.serializer()
            (14).toByte() -> Event.serializer()
            (15).toByte() -> Event.serializer()
            (16).toByte() -> Event.Announcements.CheckoutDisclosures.serializer()
            (17).toByte() -> Event.Playoffs.serializer()
            (18).toByte() -> UpcomingEventResponse.UpcomingEvent.EventTicketGroup.DisplayMode.serializer()
            (19).toByte() -> EventImages.DisplayDensity.serializer()
            (20).toByte() -> LegacyMarketplaceListingRequest.serializer()
            (21).toByte() -> LegacyMarketplaceListingRequest.serializer()
            (22).toByte() -> LegacyMarketplaceListingRequest.serializer()
            (23).toByte() -> LegacyMarketplaceListingRequest.serializer()
            (24).toByte() -> MarketplaceListing.serializer()
            (25).toByte() -> MarketplaceListing.serializer()
            (26).toByte() -> MarketplaceListing.serializer()
            (27).toByte() -> MarketplaceListing.serializer()
            (28).toByte() -> MarketplaceListing.serializer()
            else -> MarketplaceListingStatus.serializer()
        }
    }
}
