package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The redeem link's job: signed in as the seeded account (StartMyTicketsTest's Application), a
 * referral link with a seeded token applies it (ReferralApplyActivity) and shows the credit earned.
 * It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartReferralApplyTest {

    @Test
    fun signedInAReferralLinkAppliesTheCredit() {
        val referral = ApiStore.load().seed.getValue("referral_tokens").jsonArray.first().jsonObject
        val token = referral.getValue("token").jsonPrimitive.content
        val amount = referral.getValue("discount").jsonPrimitive.content
        System.setProperty("start.uri", "galrotro://referrals/accept?token=$token")
        try {
            val text = StartProgram().run { shown -> shown.any { "earned" in it && amount in it } }
            assertTrue("the redeem link shows the credit earned ($amount): $text", text.any { "earned" in it && amount in it })
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
