package com.galrotro.android.start

import android.content.Intent
import android.os.Bundle
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.contract.navigation.IntentExtraNavController
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.int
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
 * The promo-code screen's job, signed in as the seeded account (StartMyTicketsTest's Application):
 * opened as Settings opens it (the feature host's promo-code destination) with a campaign's code
 * that the account does not hold yet, Apply adds the code at the stand-in and the screen says it is
 * applied. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPromoCodesTest {

    @Test
    fun applyingACampaignsCodeAddsIt() {
        val code = campaignCodeNotHeld()
        val applied = "Promo code $code applied"
        val intent = Intent(RuntimeEnvironment.getApplication(), GalroTroActivity::class.java).also {
            IntentExtraNavController(it).navigate(
                R.id.navigation_promo_code,
                Bundle().apply { putParcelable("args", PromoCodeNavDestination.Args(promoCode = code)) },
                NavControllerAbstraction.Options(),
            )
        }
        val program = StartProgram()
        program.run(intent) { "Apply" in it }
        program.click("Apply")
        val text = program.follow { applied in it }
        assertTrue("the screen says \"$applied\": $text", applied in text)
    }

    companion object {
        /** A seeded campaign's code that the seeded account does not hold yet. */
        fun campaignCodeNotHeld(): String {
            val store = ApiStore.load()
            val account = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.int
            return store.seed.getValue("discount_codes").jsonArray.map { it.jsonObject }
                .first { code -> "campaign" in code && code.getValue("held_by").jsonArray.none { it.jsonPrimitive.int == account } }
                .getValue("code").jsonPrimitive.content
        }
    }
}
