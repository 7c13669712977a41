/*
 * Starts the app through StartProgram until a shown text contains "Home". In the background it
 * signs in as the first seeded user and refreshes tickets for the event of a party that user
 * hosts. It then navigates to the parties overview with that party's event and id, waits until the
 * remove-guests title appears, clicks it, and waits until every seeded guest's first name is
 * shown. All expected values come from the API store's seed JSON and from string resources, so the
 * test follows whatever data the store loads.
 */
package com.galrotro.android.start

import android.preference.PreferenceManager
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.contract.navigation.NavControllerAbstraction
import android.os.Bundle
import com.galrotro.android.di.application.authLoginRepository
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.navigation.utils.GalroTroNavController
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The parties screens in the nav host: signed in as the stand-in's user, with the event's tickets
 * loaded (as the tickets page loads them before its party actions), the overview of the party the
 * user hosts offers its host items, and its remove-guests item opens the remove-guests screen,
 * which lists the party's guests.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PartiesStartTest {

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun overviewOpensRemoveGuestsWhichListsThePartysGuests() {
        // commit writes the flag synchronously, so it is in place before the program starts.
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("hasSeenOnboarding", true).commit()
        // The seed is a JSON object keyed by collection name, such as users and parties.
        val seed = ApiStore.load().seed
        val user = seed.getValue("users").jsonArray.first().jsonObject
        // Ids are compared as their primitive content; first throws NoSuchElementException if the
        // user hosts no party, which fails the test early.
        val party = seed.getValue("parties").jsonArray.map { it.jsonObject }
            .first { it.getValue("host").jsonObject.getValue("id").jsonPrimitive.content == user.getValue("id").jsonPrimitive.content }
        val eventId = EventId.fromString(party.getValue("event_id").jsonPrimitive.content)
        // Each guest's first_name; the final check looks for each one as a substring of some shown
        // text.
        val guests = party.getValue("guests").jsonArray.map { it.jsonObject.getValue("first_name").jsonPrimitive.content }
        // Read from resources, so the check follows the app's current wording.
        val removeGuests = app.getString(R.string.sg_parties_overview_remove_guests_title)

        val program = StartProgram()
        // The predicate receives one shown string and holds once it contains "Home".
        program.run { "Home" in it }
        // Either cast throws ClassCastException if the application graph is not this
        // implementation.
        val graph = (app as GalroTroApplicationGraph.Provider).applicationGraph as GalroTroApplicationGraph.Impl
        // Runs on IO and is not awaited, so navigation proceeds at once, and the follow calls
        // below wait for the screens to reflect the loaded data.
        GlobalScope.launch(Dispatchers.IO) {
            // Signs in as the party's host, then loads the event's tickets, which hold the party.
            graph.authLoginRepository(
                graph.authModuleInstance.providesAuthenticationApi(graph.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential),
            ).authenticatePassword(user.getValue("email").jsonPrimitive.content, ProtectedString(user.getValue("password").jsonPrimitive.content))
            (graph.provideRefreshEventTicketsLogicProvider.value as RefreshEventTicketsLogic)(eventId)
        }
        // What the app's navigator does for PartiesOverviewNavDestination from any activity.
        GalroTroNavController(program.activity, GalroTroActivity::class).navigate(
            R.id.navigation_parties_overview,
            Bundle().apply { putParcelable("args", PartiesOverviewNavDestination.Args(eventId, party.getValue("id").jsonPrimitive.long)) },
            NavControllerAbstraction.Options(),
        )
        // The assertion repeats follow's condition on the returned texts, so a failure message
        // lists what was on screen.
        val overview = program.follow { shown -> shown.any { removeGuests in it } }
        assertTrue("the overview offers the host's remove-guests item: $overview", overview.any { removeGuests in it })
        // Clicks the item by its visible title.
        program.click(removeGuests)
        // Waits until every guest name appears somewhere on screen; containment is used, so a name
        // may share a line with other text.
        val text = program.follow { shown -> guests.all { guest -> shown.any { guest in it } } }
        assertTrue("the remove-guests screen lists $guests: $text", guests.all { guest -> text.any { guest in it } })
    }
}
