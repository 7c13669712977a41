package com.galrotro.android.start

import android.content.Intent
import android.os.Bundle
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.android.api.listings.ListingResponseModelMapper
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.json.GalroTroJson
import com.galrotro.contract.navigation.IntentExtraNavController
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.destination.CheckoutNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.LegacyListing.Companion.toLegacyListing
import com.galrotro.stubs.apiserver.ApiStore
import java.net.URL
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The Arch2 checkout's failed order, signed in as the seeded account (StartMyTicketsTest's
 * Application): opened as StartCheckoutTest opens it, for the listing the seed marks sold out, the
 * tap on the buy button places the order, which the stand-in refuses (a retriable failure); the
 * checkout keeps the failure and stays, and a second tap tries the order again. It runs in a
 * process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartCheckoutFailureTest {

    @Test
    fun aRefusedOrderLeavesTheCheckoutToTryAgain() {
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        val store = ApiStore.load()
        val soldOut = store.seed.getValue("listings").jsonArray.map { it.jsonObject }
            .first { it["sold_out"]?.jsonPrimitive?.content == "true" }.getValue("id").jsonPrimitive.content
        val seeded = store.listings.first { it.id == soldOut }
        val quantity = seeded.splits.first()
        val json = GalroTroJson.serializer
        val event = json.decodeFromString(Event.serializer(), get("events/${seeded.eventId}"))
        // The listing as the app reads it (StartCheckoutTest: the model's required lv and st added).
        val answer = json.parseToJsonElement(get("event_listings_v2?id=${seeded.eventId}&listing_id=${seeded.id}")).jsonObject
        val listings = JsonArray(answer.getValue("listings").jsonArray.map {
            JsonObject(it.jsonObject + mapOf("lv" to JsonPrimitive(0), "st" to JsonPrimitive("electronic")))
        })
        val response = json.decodeFromJsonElement(
            ApiListingResponse.serializer(),
            JsonObject(answer + mapOf("experiments" to JsonArray(emptyList()), "listings" to listings)),
        )
        val listing = ListingResponseModelMapper(response).listings.single()
        val args = CheckoutNavDestination.Args(event = event, listing = listing, legacyListing = listing.toLegacyListing(), filterQuantity = quantity)
        val intent = Intent(RuntimeEnvironment.getApplication(), GalroTroActivity::class.java).also {
            IntentExtraNavController(it).navigate(
                R.id.navigation_arch2_checkout,
                Bundle().apply { putParcelable("args", args) },
                NavControllerAbstraction.Options(),
            )
        }
        val buy = "Buy on ${listing.market.displayName} · \$${"%.2f".format(seeded.allInPrice * quantity)}"
        val program = StartProgram()
        val text = program.run(intent) { buy in it }
        assertTrue("checkout offers \"$buy\": $text", buy in text)
        fun refused() = requests.toList().count { it.startsWith("POST /fastapi-checkout/checkout/v1/carts/") && it.endsWith("/orders -> 503") }
        program.click(buy)
        val after = program.follow { refused() == 1 }
        assertTrue("the stand-in refuses the order: $requests", refused() == 1)
        // The checkout stays on the cart (no confirmation), and its buy button places the order again.
        assertTrue("the checkout stays after the refusal: $after", buy in after)
        program.click(buy)
        program.follow { refused() == 2 }
        assertTrue("a second tap tries the order again: $requests", refused() == 2)
    }

    private fun get(path: String): String = URL("http://localhost:${StartProgram.PORT}/$path").readText()
}
