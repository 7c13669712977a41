/*
 * Emits the two US bank fields, routing then account, directly into the caller's layout. Each uses
 * the numeric password keyboard and a length cap through EditTextField, and the digits remain
 * visible.
 */
package com.galrotro.android.payout.view.countrycomposables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.galrotro.android.R
import com.galrotro.android.payout.view.PayoutInputComposables
import com.galrotro.android.sdk.payout.Field

internal object UnitedStatesComposables {
    @Composable
    fun UnitedStatesBankInputs(
        routingField: Field,
        routingOnValueChange: (String) -> Unit,
        accountNumberField: Field,
        accountNumberOnValueChange: (String) -> Unit
    ) {
        // Routing numbers are capped at 9 characters. An edit that would exceed this is dropped
        // entirely, and Next moves on to the account field.
        PayoutInputComposables.EditTextField(
            field = routingField,
            maxLength = 9,
            hint = stringResource(R.string.sg_routing_number),
            onValueChange = { routingOnValueChange(it) },
            keyboardType = KeyboardType.NumberPassword
        )
        // Account numbers are capped at 17 characters, and Done ends input on this last field.
        PayoutInputComposables.EditTextField(
            field = accountNumberField,
            maxLength = 17,
            hint = stringResource(R.string.sg_account_number),
            onValueChange = { accountNumberOnValueChange(it) },
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        )
    }
}
