/*
 * Emits the three Canadian bank fields directly into the caller's layout, with no container of its
 * own. Transit comes first, then institution, then account, even though the parameters list
 * institution first. Each field opens the numeric password keyboard and caps its length through
 * EditTextField. The digits stay visible because no visual transformation is passed.
 */
package com.galrotro.android.payout.view.countrycomposables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.galrotro.android.R
import com.galrotro.android.payout.view.PayoutInputComposables
import com.galrotro.android.sdk.payout.Field

internal object CanadaComposables {
    @Composable
    fun CanadianBankInputs(
        institutionNumberField: Field,
        institutionNumberOnValueChange: (String) -> Unit,
        transitNumberField: Field,
        transitNumberOnValueChange: (String) -> Unit,
        accountNumberField: Field,
        accountNumberOnValueChange: (String) -> Unit
    ) {
        // Transit numbers are capped at 5 characters. Longer edits are dropped, not truncated.
        PayoutInputComposables.EditTextField(
            field = transitNumberField,
            maxLength = 5,
            hint = stringResource(R.string.transit_number),
            onValueChange = { transitNumberOnValueChange(it) },
            keyboardType = KeyboardType.NumberPassword
        )
        // Institution numbers are capped at 3 characters and use the default Next action to move
        // on to the account number.
        PayoutInputComposables.EditTextField(
            field = institutionNumberField,
            maxLength = 3,
            hint = stringResource(R.string.institution_number),
            onValueChange = { institutionNumberOnValueChange(it) },
            keyboardType = KeyboardType.NumberPassword
        )
        // Account numbers are capped at 14 characters. As the last field it uses the Done action
        // instead of Next.
        PayoutInputComposables.EditTextField(
            field = accountNumberField,
            maxLength = 14,
            hint = stringResource(R.string.sg_account_number),
            onValueChange = { accountNumberOnValueChange(it) },
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        )
    }
}
