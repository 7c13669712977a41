package com.galrotro.android.start

import android.content.Intent
import com.galrotro.android.ui.activities.SettingsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The shipping addresses' job: signed in as the seeded account (StartMyTicketsTest's Application), the
 * Settings tab's "Shipping addresses" row opens the address management screen, which lists the account's
 * saved address (the seed's 14 Heron Lane). It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartShippingAddressesTest {

    @Test
    fun theShippingAddressesRowListsTheSavedAddress() {
        val address = "14 Heron Lane"
        // The Settings tab, as the bottom bar opens it.
        val program = StartProgram()
        program.run(Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)) { "Credit cards" in it }
        // The payment rows: the addresses row may lie below the first screenful.
        program.scrollUntil { "Shipping addresses" in it }
        program.click("Shipping addresses")
        val shown = program.follow { shown -> shown.any { address in it } }
        assertTrue("the Shipping addresses row lists the saved address \"$address\": $shown", shown.any { address in it })
    }
}
