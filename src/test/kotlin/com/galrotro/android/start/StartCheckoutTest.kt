package com.galrotro.android.start

import android.content.Intent
import android.os.Bundle
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.android.api.listings.ListingResponseModelMapper
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.json.GalroTroJson
import com.galrotro.contract.navigation.IntentExtraNavController
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.destination.CheckoutNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.LegacyListing.Companion.toLegacyListing
import com.galrotro.stubs.apiserver.ApiStore
import java.net.URL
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
 * The Arch2 checkout's job, signed in as the seeded account (StartMyTicketsTest's Application): opened
 * as the event page opens it (AppNavigator's intent for a CheckoutNavDestination) for a seeded listing
 * and a quantity it sells, it creates the cart, puts the account's default card on it and offers to buy
 * at the cart's total; a tap on that button places the order at the stand-in, and the order's
 * confirmation (AppNavigator's intent for a CheckoutConfirmationNavDestination) shows it. It runs in a
 * process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartCheckoutTest {

    @Test
    fun buyingAListingPlacesTheOrderAndShowsItsConfirmation() {
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        val store = ApiStore.load()
        // Two tickets, which the screen preselects, of a listing that sells two.
        val seeded = store.listings.first { 2 in it.splits }
        val (intent, listing) = checkoutIntent(seeded, 2)
        // With the cart priced for two and the account's default card on it, the button reads
        // "Buy on <market> · <the cart's total>".
        val buy = "Buy on ${listing.market.displayName} · \$${"%.2f".format(seeded.allInPrice * 2)}"
        val program = StartProgram()
        val text = program.run(intent) { buy in it }
        assertTrue("checkout offers \"$buy\": $text", buy in text)
        program.click(buy)
        fun ordered() = requests.toList().any { it.startsWith("POST /fastapi-checkout/checkout/v1/carts/") && it.endsWith("/orders -> 200") }
        // The confirmation screen reads the order's cart: its customer email is the account's.
        val email = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("email").jsonPrimitive.content
        val confirmed = RuntimeEnvironment.getApplication().getString(R.string.confirm_message_format, listing.market.displayName, email)
        val confirmation = program.follow { confirmed in it }
        assertTrue("the tap places the order at the stand-in: $requests", ordered())
        assertTrue("the order's confirmation shows \"$confirmed\": $confirmation", confirmed in confirmation)
    }

    companion object {
        /**
         * The intent the event page's AppNavigator builds for a CheckoutNavDestination: the seeded
         * listing as the app reads it from the stand-in, and the quantity asked for.
         */
        fun checkoutIntent(seeded: ApiStore.Listing, quantity: Int): Pair<Intent, Listing> {
            val json = GalroTroJson.serializer
            val event = json.decodeFromString(Event.serializer(), get("events/${seeded.eventId}"))
            val answer = json.decodeFromString(ApiListingResponse.serializer(), get("event_listings_v2?id=${seeded.eventId}&listing_id=${seeded.id}"))
            val listing = ListingResponseModelMapper(answer).listings.single()
            val args = CheckoutNavDestination.Args(event = event, listing = listing, legacyListing = listing.toLegacyListing(), filterQuantity = quantity)
            val intent = Intent(RuntimeEnvironment.getApplication(), GalroTroActivity::class.java).also {
                IntentExtraNavController(it).navigate(
                    R.id.navigation_arch2_checkout,
                    Bundle().apply { putParcelable("args", args) },
                    NavControllerAbstraction.Options(),
                )
            }
            return intent to listing
        }

        private fun get(path: String): String = URL("http://localhost:${StartProgram.PORT}/$path").readText()
    }
}
