package com.galrotro.android.start

import android.content.Intent
import android.os.Bundle
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.contract.navigation.IntentExtraNavController
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.RuntimeEnvironment

/**
 * Opens the feature host at the two-factor code check for [target], as AppNavigator opens it for a
 * TwoFactorVerificationNavDestination, and passes it with the seeded account's code. Returns what the
 * code check showed.
 */
internal fun StartProgram.passCodeCheck(target: TwoFactorVerificationNavDestination.TargetDestination): List<String> {
    val seed = ApiStore.load().seed
    val account = seed.getValue("users").jsonArray.first().jsonObject
    val code = seed.getValue("two_factor_codes").jsonObject.getValue(account.getValue("id").jsonPrimitive.content).jsonPrimitive.content
    val intent = Intent(RuntimeEnvironment.getApplication(), GalroTroActivity::class.java).also {
        IntentExtraNavController(it).navigate(
            R.id.navigation_sg_two_factor_verification,
            Bundle().apply { putParcelable("args", TwoFactorVerificationNavDestination.Args(target)) },
            NavControllerAbstraction.Options(),
        )
    }
    val check = run(intent) { "Verification code" in it }
    type("Verification code", code)
    click("Confirm")
    return check
}
