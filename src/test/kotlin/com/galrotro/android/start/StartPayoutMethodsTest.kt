package com.galrotro.android.start

import android.content.Intent
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The payout methods' job: signed in as the seeded account (StartMyTicketsTest's Application), the
 * Settings tab's "Payout methods" row loads the account's payout methods (the seed's, from
 * GET /v2/payout_methods) and lists them; choosing the one listed last and "Select payout method"
 * keeps it as the screen's saved method. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPayoutMethodsTest {

    @Test
    fun thePayoutMethodsRowListsAndKeepsTheAccountsMethods() {
        val seed = ApiStore.load().seed
        val userId = seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.content
        val methods = seed.getValue("payout_methods").jsonArray.map { it.jsonObject }
            .filter { it.getValue("user_id").jsonPrimitive.content == userId }
        val descriptions = methods.map { it.getValue("description").jsonPrimitive.content }
        val program = StartProgram()
        program.run(Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)) { "Payout methods" in it }
        program.scrollUntil { "Payout methods" in it }
        program.click("Payout methods")
        val shown = program.follow { it.containsAll(descriptions) }
        assertTrue("the Payout methods row lists the account's payout methods $descriptions: $shown", shown.containsAll(descriptions))
        val payouts = (program.activity as SettingsActivity).supportFragmentManager
            .findFragmentByTag("FRAGMENT_TAG_PAYOUT_METHODS") as PayoutMethodFragment
        // The method listed last (the first is the one selected at the start).
        val chosen = methods.maxBy { shown.indexOf(it.getValue("description").jsonPrimitive.content) }
        program.click(chosen.getValue("description").jsonPrimitive.content)
        program.click("Select payout method")
        program.follow { payouts.fragmentState.savedPayoutMethod != null }
        assertEquals("the chosen payout method is kept", chosen.getValue("id").jsonPrimitive.content, payouts.fragmentState.savedPayoutMethod?.id)
    }
}
