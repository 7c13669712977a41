package com.galrotro.android.start

import android.preference.PreferenceManager
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.destination.PartiesRemoveGuestsNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.navigation.utils.GalroTroNavController
import com.galrotro.parties.view.PartiesRemoveGuestsFragmentArgs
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
 * The parties screens in the nav host: with the event's tickets loaded (as the tickets page loads
 * them before its party actions), the remove-guests screen of the stand-in's party lists its guests.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PartiesStartTest {

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun removeGuestsListsTheStandInPartysGuests() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("hasSeenOnboarding", true).commit()
        val party = ApiStore.load().seed.getValue("parties").jsonArray.first().jsonObject
        val eventId = EventId.fromString(party.getValue("event_id").jsonPrimitive.content)
        val guests = party.getValue("guests").jsonArray.map { it.jsonObject.getValue("first_name").jsonPrimitive.content }

        val program = StartProgram()
        program.run { "Home" in it }
        val graph = (app as GalroTroApplicationGraph.Provider).applicationGraph as GalroTroApplicationGraph.Impl
        GlobalScope.launch(Dispatchers.IO) { (graph.provideRefreshEventTicketsLogicProvider.value as RefreshEventTicketsLogic)(eventId) }
        // What the app's navigator does for PartiesRemoveGuestsNavDestination from any activity.
        GalroTroNavController(program.activity, GalroTroActivity::class).navigate(
            R.id.navigation_parties_remove_guests,
            PartiesRemoveGuestsFragmentArgs(PartiesRemoveGuestsNavDestination.Args(eventId, party.getValue("id").jsonPrimitive.long)).toBundle(),
            NavControllerAbstraction.Options(),
        )
        val text = program.follow { shown -> guests.all { guest -> shown.any { guest in it } } }
        assertTrue("the remove-guests screen lists $guests: $text", guests.all { guest -> text.any { guest in it } })
    }
}
