/*
 * Zero-argument callback for leaving the quantity settings page. It calls popUpToRootOrClose on
 * controller with function, then reports the exit through props using the QUANTITY page type.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

class BulkTicketSaleSettingsLambda18(
    val controller: NavHostController,
    val function: Function0<Unit>,
    val props: BulkSettingsProps,
    val classId: Byte
) : Function0<Unit> {

    override operator fun invoke() {
        val type = TsmEnumSellPreferencePageType.QUANTITY
        when (classId) {
            0.toByte() -> {
                // Both branches run the same two steps, so classId does not change behaviour, and
                // navigation always happens before the exit is reported.
                controller.popUpToRootOrClose(function)
                props.onUserExitedSettingsSection.invoke(type)
            }
            else -> {
                controller.popUpToRootOrClose(function)
                props.onUserExitedSettingsSection.invoke(type)
            }
        }
    }
}
