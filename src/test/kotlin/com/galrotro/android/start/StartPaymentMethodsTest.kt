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
 * The saved cards' job: signed in as the seeded account (StartMyTicketsTest's Application), the Settings
 * tab's "Credit cards" row opens the payment methods screen, which lists the account's saved cards (the
 * seed's cards ending 4242 and 4444) with their expiry. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPaymentMethodsTest {

    @Test
    fun theCreditCardsRowListsTheSavedCards() {
        val cards = listOf("4242", "4444")
        fun listed(shown: List<String>) = cards.all { card -> shown.any { card in it } }
        // The Settings tab, as the bottom bar opens it.
        val program = StartProgram()
        program.run(Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)) { "Credit cards" in it }
        // The payment rows follow the account's rows: the cards row may lie below the first screenful.
        program.scrollUntil { "Credit cards" in it }
        program.click("Credit cards")
        val shown = program.follow(::listed)
        assertTrue("the Credit cards row lists the saved cards ending ${cards.joinToString(" and ")}: $shown", listed(shown))
        // The seed's card ending 4242 expires in month 8 of 2029, months counted from 1.
        assertTrue("the card ending 4242 shows its expiry, 08/29: $shown", shown.any { "expires 08/29" in it })
    }
}
