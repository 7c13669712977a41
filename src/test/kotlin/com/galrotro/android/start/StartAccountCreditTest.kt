package com.galrotro.android.start

import android.content.Intent
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.stubs.apiserver.ApiStore
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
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
 * The account credit's job: signed in as the seeded account (StartMyTicketsTest's Application), the
 * Settings tab reads the account's wallet from the stand-in and shows its balance on the account
 * credit row. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartAccountCreditTest {

    @Test
    fun theSettingsTabShowsTheAccountCredit() {
        val store = ApiStore.load()
        val userId = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.content
        val wallet = store.seed.getValue("account_credits").jsonArray.map { it.jsonObject }
            .first { it.getValue("user_id").jsonPrimitive.content == userId }
        val balance = NumberFormat.getCurrencyInstance(Locale.US).apply {
            currency = Currency.getInstance(wallet.getValue("currency_code").jsonPrimitive.content)
        }.format(BigDecimal(wallet.getValue("balance").jsonPrimitive.content))
        fun shown(text: List<String>) = "Account credit" in text && text.any { balance in it }
        // The Settings tab, as the bottom bar opens it.
        val text = StartProgram().run(Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java), ::shown)
        assertTrue("the account credit row shows the balance $balance: $text", shown(text))
    }
}
