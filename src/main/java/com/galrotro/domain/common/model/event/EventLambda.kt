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

// Dispatches to a shared lambda body chosen by classId.
class EventLambda(
    val classId: Byte
) : Function0<Any?> {
    /**
     * Each call reruns the body for this classId, and the result comes back as Any?, so callers
     * cast it to the type that body produces.
     */
    override fun invoke(): Any? {
        // Only ids 0 through 28 have their own branch; every other byte, negative ones included,
        // runs MarketplaceListingStatus.lambda29. A new body needs its own id and branch placed
        // ahead of else.
        return when (classId) {
            (0).toByte() -> Event.lambda0()
            (1).toByte() -> GenericContent.Item.ItemLineItems.LineItem.lambda1()
            (2).toByte() -> GenericContent.Item.ItemLineItems.Type.lambda2()
            (3).toByte() -> GenericContent.Item.ItemList.lambda3()
            (4).toByte() -> GenericContent.Item.ItemList.lambda4()
            (5).toByte() -> GenericContent.Type.lambda5()
            (6).toByte() -> CurrencyValue.lambda6()
            (7).toByte() -> ApiErrorCategory.lambda7()
            (8).toByte() -> ApiErrorsResponseApiError.lambda8()
            (9).toByte() -> ErrorCode.lambda9()
            (10).toByte() -> AuthApiErrorData.lambda10()
            (11).toByte() -> AuthErrorsResponseApiError.lambda11()
            (12).toByte() -> Event.lambda12()
            (13).toByte() -> Event.lambda13()
            (14).toByte() -> Event.lambda14()
            (15).toByte() -> Event.lambda15()
            (16).toByte() -> Event.Announcements.CheckoutDisclosures.lambda16()
            (17).toByte() -> Event.Playoffs.lambda17()
            (18).toByte() -> UpcomingEventResponse.UpcomingEvent.EventTicketGroup.DisplayMode.lambda18()
            (19).toByte() -> EventImages.DisplayDensity.lambda19()
            (20).toByte() -> LegacyMarketplaceListingRequest.lambda20()
            (21).toByte() -> LegacyMarketplaceListingRequest.lambda21()
            (22).toByte() -> LegacyMarketplaceListingRequest.lambda22()
            (23).toByte() -> LegacyMarketplaceListingRequest.lambda23()
            (24).toByte() -> MarketplaceListing.lambda24()
            (25).toByte() -> MarketplaceListing.lambda25()
            (26).toByte() -> MarketplaceListing.lambda26()
            (27).toByte() -> MarketplaceListing.lambda27()
            (28).toByte() -> MarketplaceListing.lambda28()
            else -> MarketplaceListingStatus.lambda29()
        }
    }
}
