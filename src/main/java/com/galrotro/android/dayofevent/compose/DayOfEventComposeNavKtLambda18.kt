/*
 * Runs one of two actions chosen by the byte: values 0 to 5 pop the back stack of a
 * NavHostController receiver, and any other value opens the auth destination through a Navigator
 * receiver.
 */
package com.galrotro.android.dayofevent.compose

import androidx.navigation.NavHostController
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination

/**
 * The receiver's type must match the byte. A Navigator passed with 0 to 5, or a controller passed
 * with any other value, throws ClassCastException.
 */
class DayOfEventComposeNavKtLambda18(
    val classId: Byte,
    val receiver: Any
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            // Bytes 0 through 5 behave the same. The Boolean result of popBackStack is discarded,
            // so a failed pop is not reported.
            0.toByte() -> {
                (this.receiver as NavHostController).popBackStack()
            }

            1.toByte() -> {
                (this.receiver as NavHostController).popBackStack()
            }

            2.toByte() -> {
                (this.receiver as NavHostController).popBackStack()
            }

            3.toByte() -> {
                (this.receiver as NavHostController).popBackStack()
            }

            4.toByte() -> {
                (this.receiver as NavHostController).popBackStack()
            }

            5.toByte() -> {
                (this.receiver as NavHostController).popBackStack()
            }

            else -> {
                // Opens the auth destination with no origin tracking values.
                val newInstance = AuthNavDestination.newInstance(AuthNavDestination.Origin.Custom(null, null, null))
                (this.receiver as Navigator).navigate(newInstance)
            }
        }
    }
}
