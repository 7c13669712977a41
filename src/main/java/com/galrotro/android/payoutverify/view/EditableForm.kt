/*
 * Renders an editable form for one verifiable data section (personal, address or bank) and passes
 * the edited result back through onSubmit. EditableFormScreen chooses the form variant from the
 * runtime type of form and places it in a scrolling container. Each variant builds its input
 * objects once with remember, from the incoming fields, and FieldEdit callbacks write typed text
 * into them. Labels, borders and error colors come from the incoming fields, while submission
 * builds a new Form from the remembered inputs. Submit runs from the confirm button or from the
 * IME Send action on the last field, and cancel is forwarded unchanged.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.presentation.AccountNumberField
import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import java.util.Date

@Composable
internal fun EditableFormScreen(
    form: VerifiableData.Form,
    onCancel: () -> Unit,
    onSubmit: (form: VerifiableData.Form) -> Unit,
    onOpenBirthdayPickingDialog: (initialDate: Date) -> Unit
) {
    SgComposeEntrypoint(theme = null, initImageLoader = null) {
        // The outer column fills the screen with the secondary background. The inner column has no
        // fill modifier, so when the form is shorter than the screen the secondary color shows
        // below it.
        Column(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundSecondary)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // verticalScroll comes before padding, so the 20/24 dp insets belong to the scrolled
            // content and move with it. There is no bottom inset here; each form variant adds its
            // own 24 dp around its buttons.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(DesignSystemTheme.colors.backgroundPrimary)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 20.dp,
                        top = 24.dp,
                        end = 20.dp,
                    ),
            ) {
                // Each branch forwards onCancel and onSubmit unchanged, and only the Personal
                // branch also receives the birthday dialog callback.
                when (form) {
                    is VerifiableData.Form.Personal -> PersonalEditableForm(
                        personal = form,
                        onOpenBirthdayPickingDialog = onOpenBirthdayPickingDialog,
                        onCancel = onCancel,
                        onSubmit = onSubmit,
                    )

                    is VerifiableData.Form.Address -> AddressEditableForm(
                        address = form,
                        onCancel = onCancel,
                        onSubmit = onSubmit
                    )

                    is VerifiableData.Form.Bank -> BankEditableForm(
                        bank = form,
                        onCancel = onCancel,
                        onSubmit = onSubmit
                    )

                    // With None the scroll column stays empty, so only the two backgrounds are
                    // drawn.
                    VerifiableData.Form.None -> {
                        // render nothing
                    }
                }
            }
        }
    }
}

@Composable
internal fun PersonalEditableForm(
    personal: VerifiableData.Form.Personal,
    onOpenBirthdayPickingDialog: (initialDate: Date) -> Unit,
    onCancel: () -> Unit,
    onSubmit: (form: VerifiableData.Form) -> Unit,
) {
    // remember has no key, so this object is created on first composition and then kept. If a
    // different personal arrives while this form stays composed, the input keeps its earlier
    // contents. The same holds for the other three inputs below.
    val firstNameInput = remember {
        personal.firstName.copy()
    }

    val secondNameInput = remember {
        personal.secondName.copy()
    }

    val emailInput = remember {
        personal.email.copy()
    }

    val ssnInput = remember {
        personal.ssn.copy()
    }

    // Builds a new Personal from the remembered inputs at call time, so it carries whatever
    // onUpdate last wrote. dateOfBirth is not edited in this form and is passed through from
    // personal as received; it changes only through onOpenBirthdayPickingDialog. The confirm
    // button and the SSN field's Send action both call this lambda.
    val submitFormData = {
        onSubmit(
            VerifiableData.Form.Personal(
                firstName = firstNameInput,
                secondName = secondNameInput,
                ssn = ssnInput,
                dateOfBirth = personal.dateOfBirth,
                email = emailInput,
            )
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The displayed field and its border color are read from personal.firstName, while edits
        // are written only to firstNameInput. Only the top corners are rounded, because this field
        // pairs with the next one as a single box.
        FieldEdit(
            field = personal.firstName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(1.dp, editBorderColor(personal.firstName), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            label = stringResource(id = R.string.person_info_first_name),
            onUpdate = {
                firstNameInput.input = it
            },
        )

        // Shifting up by 1 dp lays this field's top border over the first-name field's bottom
        // border, so the pair shows one 1 dp divider. The first name rounds only its top corners
        // and this field only its bottom corners, which gives the two a single rounded outline.
        FieldEdit(
            field = personal.secondName,
            modifier = Modifier
                .offset(y = (-1).dp)
                .fillMaxWidth()
                .border(1.dp, editBorderColor(personal.secondName), RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)),
            label = stringResource(id = R.string.person_info_last_name),
            onUpdate = {
                secondNameInput.input = it
            },
        )

        // Its own 16 dp top padding and fully rounded border set the email field apart from the
        // name pair above.
        FieldEdit(
            field = personal.email,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(1.dp, editBorderColor(personal.email), RoundedCornerShape(8.dp)),
            label = stringResource(id = R.string.person_info_email),
            keyboardType = KeyboardType.Email,
            onUpdate = {
                emailInput.input = it
            },
        )

        // The inline color choice follows the same rule as editBorderColor: critical when
        // dateOfBirth.error is non-null, primary otherwise. No onUpdate is given, because the date
        // is chosen only through onOpenBirthdayPicker.
        BirthDayFieldEdit(
            birthDayField = personal.dateOfBirth,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(
                    width = 1.dp,
                    color = if (personal.dateOfBirth.error != null)
                        DesignSystemTheme.colors.borderCritical
                    else
                        DesignSystemTheme.colors.borderPrimary,
                    shape = RoundedCornerShape(8.dp)
                ),
            onOpenBirthdayPicker = onOpenBirthdayPickingDialog,
        )

        // Passes a limit of 9 to FieldEdit and requests a numeric password keyboard. As the last
        // field it sets ImeAction.Send, and onImeSend submits the form through submitFormData.
        FieldEdit(
            field = personal.ssn,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .border(1.dp, editBorderColor(personal.ssn), RoundedCornerShape(8.dp)),
            label = stringResource(id = R.string.person_info_ssn),
            keyboardType = KeyboardType.NumberPassword,
            textLimit = 9,
            imeAction = ImeAction.Send,
            onImeSend = submitFormData,
            onUpdate = {
                ssnInput.input = it
            },
        )

        // A small tertiary hint placed 8 dp under the SSN field.
        DesignSystemText(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.form_editing_hint_ssn),
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
        )

        // The buttons take their 24 dp vertical padding directly, with no end-aligned Row as in
        // the address and bank forms.
        VerifyDetailsConfirmOrCancelButtons(
            modifier = Modifier.padding(vertical = 24.dp),
            onCancel = onCancel,
            onConfirm = submitFormData,
        )
    }
}

@Composable
internal fun AddressEditableForm(
    address: VerifiableData.Form.Address,
    onCancel: () -> Unit,
    onSubmit: (form: VerifiableData.Form) -> Unit,
) {
    // The five inputs below are remembered without keys, the same way as in the personal form.
    val streetAddressInput = remember {
        address.streetAddress.copy()
    }

    val secondaryAddressInput = remember {
        address.secondaryAddress.copy()
    }

    val cityInput = remember {
        address.city.copy()
    }

    val stateInput = remember {
        address.state.copy()
    }

    val postalCodeInput = remember {
        address.postalCode.copy()
    }

    // Every field of the new Address comes from a remembered input, read at call time. The confirm
    // button and the postal code Send action both use this lambda.
    val submitForm = {
        onSubmit(
            VerifiableData.Form.Address(
                streetAddress = streetAddressInput,
                secondaryAddress = secondaryAddressInput,
                city = cityInput,
                state = stateInput,
                postalCode = postalCodeInput,
            )
        )
    }

    // spacedBy puts 16 dp between the children, so the fields need no top padding of their own,
    // unlike the personal form.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        FieldEdit(
            field = address.streetAddress,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = editBorderColor(address.streetAddress),
                    shape = RoundedCornerShape(8.dp)
                ),
            label = stringResource(id = R.string.payout_verify_address_line_1_hint),
            onUpdate = {
                streetAddressInput.input = it
            },
        )

        FieldEdit(
            field = address.secondaryAddress,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, editBorderColor(address.secondaryAddress), RoundedCornerShape(8.dp)),
            label = stringResource(id = R.string.payout_verify_address_line_2_hint),
            onUpdate = {
                secondaryAddressInput.input = it
            },
        )

        FieldEdit(
            field = address.city,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, editBorderColor(address.city), RoundedCornerShape(8.dp)),
            label = stringResource(id = R.string.payout_verify_address_city_hint),
            onUpdate = {
                cityInput.input = it
            },
        )

        // Passes a limit of 2, and Characters capitalization asks the keyboard for upper-case
        // letters.
        FieldEdit(
            field = address.state,
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 1.dp, color = editBorderColor(address.state), shape = RoundedCornerShape(8.dp)),
            label = stringResource(id = R.string.payout_verify_address_state_hint),
            textLimit = 2,
            capitalization = KeyboardCapitalization.Characters,
            onUpdate = {
                stateInput.input = it
            },
        )

        // As the last field, postal code uses a numeric keyboard and the Send action, which calls
        // submitForm.
        FieldEdit(
            field = address.postalCode,
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 1.dp, color = editBorderColor(address.postalCode), shape = RoundedCornerShape(8.dp)),
            label = stringResource(id = R.string.payout_verify_address_zip_hint),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Send,
            onImeSend = submitForm,
            onUpdate = {
                postalCodeInput.input = it
            },
        )

        // End arrangement pushes the buttons to the trailing edge. The 24 dp bottom padding keeps
        // them clear of the scroll end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            VerifyDetailsConfirmOrCancelButtons(
                onCancel = onCancel,
                onConfirm = submitForm,
            )
        }
    }
}

@Composable
internal fun BankEditableForm(
    bank: VerifiableData.Form.Bank,
    onCancel: () -> Unit,
    onSubmit: (form: VerifiableData.Form) -> Unit,
) {
    // Unlike the other inputs, the account number sits in a MutableState built field by field from
    // bank.accountNumber. onUpdate replaces the whole value using copy(userInput = it), and that
    // state write is what lets the derived state below see the change.
    val accountNumberInput = remember {
        mutableStateOf(
            AccountNumberField(
                lastFourDigits = bank.accountNumber.lastFourDigits,
                error = bank.accountNumber.error,
                userInput = bank.accountNumber.userInput,
            )
        )
    }

    val routingNumberInput = remember {
        bank.routingNumber.copy()
    }

    // derivedStateOf re-evaluates isNotNullOrBlank on userInput whenever accountNumberInput's
    // value is replaced. The result goes to the routing field as isEnabled. Because the state
    // starts from bank.accountNumber.userInput, routing may already be enabled on first display.
    val isRoutingNumberVisible by remember {
        derivedStateOf { accountNumberInput.value.userInput.isNotNullOrBlank() }
    }

    // Reads accountNumberInput.value when called, so the latest AccountNumberField is submitted
    // together with the remembered routing input.
    val confirm = {
        onSubmit(
            VerifiableData.Form.Bank(
                routingNumber = routingNumberInput,
                accountNumber = accountNumberInput.value,
            )
        )
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // The displayed field and its border come from the incoming bank.accountNumber, not from
        // the edited state. The inline color choice follows the same rule as editBorderColor.
        AccountNumberFieldEdit(
            accountNumberField = bank.accountNumber,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = if (bank.accountNumber.error != null)
                        DesignSystemTheme.colors.borderCritical
                    else
                        DesignSystemTheme.colors.borderPrimary,
                    shape = RoundedCornerShape(8.dp)
                ),
            label = stringResource(id = R.string.payout_verify_bank_account_hint),
            onUpdate = {
                accountNumberInput.value = accountNumberInput.value.copy(userInput = it)
            },
        )

        // As the last field, routing triggers confirm on Send. That action is available only while
        // isRoutingNumberVisible enables the field.
        FieldEdit(
            field = bank.routingNumber,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, editBorderColor(bank.routingNumber), RoundedCornerShape(8.dp)),
            label = stringResource(id = R.string.payout_verify_bank_routing_hint),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Send,
            onImeSend = confirm,
            isEnabled = isRoutingNumberVisible,
            onUpdate = {
                routingNumberInput.input = it
            },
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // This is the same end-aligned button row as in the address form, with confirm as the
            // submit action.
            VerifyDetailsConfirmOrCancelButtons(
                onCancel = onCancel,
                onConfirm = confirm,
            )
        }
    }
}

// Critical border while the field carries an error, primary otherwise.
@Composable
internal fun editBorderColor(field: Field?) =
    if (field?.error != null) DesignSystemTheme.colors.borderCritical else DesignSystemTheme.colors.borderPrimary
