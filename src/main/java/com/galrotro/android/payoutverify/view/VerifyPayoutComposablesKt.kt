/*
 * Builds the payout-verification screen in Compose. It shows a summary of personal, address and
 * payout details, each with an edit arrow, followed by a Stripe terms toggle and a Complete
 * button. VerifyYourDetailsScreen places Overview under a top bar whose icon and title follow
 * props.temporaryData, and slides EditableFormScreen over the summary whenever that form is not
 * None. VerifiableOverviewSections turns each section's form data into display lines, masking
 * account and SSN values. User actions leave only through VerifyProps callbacks, and the only
 * state held here is the scroll position and the terms error flag in Overview.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payoutverify.R
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.android.payoutverify.presentation.VerifyProps
import com.galrotro.android.utilities.DateHelper
import com.galrotro.kotlin.extensions.isNotNullOrBlank

@Composable
internal fun Overview(props: VerifyProps) {

    // Despite its name, this flag is true while the Stripe terms are not accepted, and it is
    // passed to the terms view as its error state. remember has no key, so the flag is initialised
    // once from the first props; after that only the toggle callback below changes it.
    val ssnPresent = remember {
        mutableStateOf(!props.verifiableData.userAcceptsStripeTerms)
    }

    // padding comes before background, so the 20dp side margins stay outside the background
    // colour. The whole summary scrolls vertically as one column.
    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .background(DesignSystemTheme.colors.backgroundPrimary)
            .verticalScroll(rememberScrollState())
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DesignSystemText(
            modifier = Modifier.padding(vertical = 24.dp),
            text = stringResource(id = R.string.flow_subtitle),
            style = DesignSystemTypography.Style.Text1
        )

        Column {
            VerifiableOverviewSections(
                section = PayoutDetailsSection.Personal(
                    formData = props.verifiableData.personal
                )
            ) {
                props.onOpenFormToEdit(
                    props.verifiableData,
                    props.verifiableData.personal
                )
            }

            // The warning appears when the SSN field is null or blank, or when it carries a
            // validation error. An SSN that was typed and passed validation hides it.
            val personalNotComplete = props.verifiableData.personal.ssn.input.isNullOrBlank() ||
                props.verifiableData.personal.ssn.error != null

            if (personalNotComplete) {
                DesignSystemText(
                    text = stringResource(R.string.last_four_social_warning_text),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Critical
                )
            }

            // The padding on an empty Spacer gives a fixed 40dp vertical gap (28 + 12) between
            // sections.
            Spacer(modifier = Modifier.padding(top = 28.dp, bottom = 12.dp))

            VerifiableOverviewSections(
                section = PayoutDetailsSection.Address(
                    formData = props.verifiableData.address
                )
            ) {
                props.onOpenFormToEdit(
                    props.verifiableData,
                    props.verifiableData.address
                )
            }

            Spacer(modifier = Modifier.padding(top = 28.dp, bottom = 12.dp))

            VerifiableOverviewSections(
                section = PayoutDetailsSection.Payout(
                    formData = props.verifiableData.bank
                )
            ) {
                props.onOpenFormToEdit(
                    props.verifiableData,
                    props.verifiableData.bank
                )
            }

            // The 28dp vertical padding separates the three sections from the terms toggle below.
            Divider(modifier = Modifier.padding(vertical = 28.dp))

            // Each toggle sets the error flag to the inverse of the new checked value before
            // forwarding it. Accepting therefore clears the error state at once, without waiting
            // for new props.
            StripeTermsAndConditionsView(
                startChecked = props.verifiableData.userAcceptsStripeTerms,
                errorState = ssnPresent
            ) { isEnabled ->
                ssnPresent.value = !isEnabled
                props.onUserTogglesStripeAgreement(isEnabled)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The button depends only on accepted terms and the absence of an SSN error, both
                // read from props rather than from the local flag. A blank SSN with no error
                // object still enables it.
                val dataIsComplete =
                    props.verifiableData.userAcceptsStripeTerms && props.verifiableData.personal.ssn.error == null
                // The current verifiableData snapshot from props is handed over as the data to
                // save.
                Button(
                    onClick = { props.onSaveAllForms(props.verifiableData) },
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 24.dp),
                    enabled = dataIsComplete,
                    shape = RoundedCornerShape(8.dp)
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.complete),
                        style = DesignSystemTypography.Style.Text1Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt
                    )
                }
            }
        }
    }
}

// Adds the value to the list only when it holds visible text
private fun String?.addIfInputExists(list: MutableList<String?>) {
    if (isNotNullOrBlank()) {
        // Although the list's element type is nullable, only non-blank strings reach it, so null
        // and empty values never become lines.
        list.add(this)
    }
}

@Composable
internal fun VerifiableOverviewSections(
    section: PayoutDetailsSection,
    openToEdit: () -> Unit
) {

    // The Context is read once here because DateHelper.getDateOfBirth needs it to format the
    // date-of-birth line.
    val context = LocalContext.current

    // Each branch builds the section's lines in display order. The first line receives the
    // emphasised style further down.
    val items = when (section) {
        is PayoutDetailsSection.Address -> {
            buildList {
                val data = section.formData

                data.streetAddress.input.addIfInputExists(this)
                data.secondaryAddress.input.addIfInputExists(this)
                // City and state share one line and appear only when both are present. For
                // example, "Springfield" and "IL" give "Springfield, IL"; if either is missing,
                // neither is shown.
                if (data.city.input.isNotNullOrBlank() && data.state.input.isNotNullOrBlank()) {
                    add("${data.city.input}, ${data.state.input}")
                }
                data.postalCode.input.addIfInputExists(this)
            }
        }
        is PayoutDetailsSection.Payout -> {
            buildList {
                val data = section.formData
                // A typed account number is shown as entered. Otherwise a stored lastFourDigits
                // value "1234" becomes "********1234", since the substring from lastIndex - 3 to
                // lastIndex + 1 is its final four characters. With neither value, the empty string
                // is dropped by addIfInputExists.
                val primaryLine = when {
                    data.accountNumber.userInput.isNotNullOrBlank() -> data.accountNumber.userInput
                    data.accountNumber.lastFourDigits.isNotNullOrBlank() -> {
                        "*".repeat(8) + data.accountNumber.lastFourDigits!!.substring(
                            data.accountNumber.lastFourDigits!!.lastIndex - 3,
                            data.accountNumber.lastFourDigits!!.lastIndex + 1
                        )
                    }
                    else -> ""
                }
                primaryLine.addIfInputExists(this)
                // The routing number is shown unmasked, exactly as entered.
                data.routingNumber.input.addIfInputExists(this)
            }
        }
        is PayoutDetailsSection.Personal -> {
            buildList {
                val data = section.formData

                when {
                    // trim removes the joining space when only one name part is set. A first name
                    // alone therefore yields that name with no trailing blank.
                    data.firstName.input.isNotNullOrBlank() || data.secondName.input.isNotNullOrBlank() -> {
                        add("${data.firstName.input.orEmpty()} ${data.secondName.input.orEmpty()}".trim())
                    }
                }

                data.email.input.addIfInputExists(this)
                (data.dateOfBirth.input?.let {
                    // With a null date of birth, formatting is skipped and the empty-string
                    // fallback is dropped. Otherwise the formatted date becomes a line.
                    DateHelper.getDateOfBirth(context, it)
                } ?: "").addIfInputExists(this)

                // takeIf turns an empty SSN into null, so the chain passes null to
                // addIfInputExists and no SSN line is added.
                data.ssn.input?.takeIf { it.isNotEmpty() }?.let { ssnInput ->
                    val sb = StringBuilder()
                    // Inputs shorter than five characters show only the mask. The
                    // insert at 5 runs before the insert at 3, so index 3 still points at the
                    // original text. For example, "123456789" becomes "*****6789", then "***** •
                    // 6789", then "*** • ** • 6789".
                    sb.append("*".repeat(5) + ssnInput.substring(5.coerceAtMost(ssnInput.length)))
                    sb.insert(5, " • ")
                    sb.insert(3, " • ")
                    sb.toString()
                }.addIfInputExists(this)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // section.title is a string resource id provided by the PayoutDetailsSection subtype.
        DesignSystemText(
            modifier = Modifier.padding(bottom = 16.dp),
            text = stringResource(id = section.title),
            style = DesignSystemTypography.Style.Uppercase,
            color = DesignSystemTypography.Color.Tertiary
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column {
                items.forEachIndexed { index, visibleItem ->
                    if (visibleItem != null) {
                        // This is true only for the position of the first non-null line; indexOf
                        // returns that same position because no earlier line is non-null. With an
                        // empty list the loop body never runs, so first never throws. For an
                        // address, the street line gets Text2Strong in Primary and the later lines
                        // get Text3 in Secondary.
                        val modifiedText = index == items.indexOf(items.first { it != null })
                        val styleWithEmphasis = if (modifiedText) {
                            DesignSystemTypography.Style.Text2Strong
                        } else {
                            DesignSystemTypography.Style.Text3
                        }

                        val styleColor = if (modifiedText) {
                            DesignSystemTypography.Color.Primary
                        } else {
                            DesignSystemTypography.Color.Secondary
                        }

                        DesignSystemText(
                            modifier = if (modifiedText) {
                                // padding() with no arguments adds zero padding on every side, so
                                // both branches lay out the same.
                                Modifier.padding()
                            } else {
                                Modifier
                            },
                            text = visibleItem,
                            style = styleWithEmphasis,
                            color = styleColor
                        )
                    }
                }
            }
            // fillMaxWidth takes the width left after the text column, which pushes the arrow to
            // the end edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // rotate takes degrees, so -0.45f only tilts the arrow slightly. Because clickable
                // comes before padding, the 6dp padding lies inside the touch target that calls
                // openToEdit.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(id = R.string.content_description_edit_details_button),
                    modifier = Modifier
                        .rotate(-0.45f)
                        .clickable(onClick = openToEdit)
                        .padding(6.dp),
                    tint = DesignSystemTheme.colors.iconSecondary
                )
            }
        }
    }
}

/**
 * Hosts the summary, the sliding edit form and the pending overlay. onBackPress is forwarded
 * unchanged whether or not a form is open.
 */
@Composable
internal fun VerifyYourDetailsScreen(
    props: VerifyProps,
    onBackPress: () -> Unit
) {
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .background(DesignSystemTheme.colors.backgroundPrimary)
            .fillMaxSize(),
        topBar = {
            TopAppBar(backgroundColor = DesignSystemTheme.colors.backgroundPrimary, elevation = 0.dp) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    IconButton(
                        onClick = onBackPress
                    ) {
                        Icon(
                            imageVector = if (props.temporaryData == VerifiableData.Form.None) {
                                Icons.Filled.Close
                            } else {
                                Icons.Filled.ArrowBack
                            },
                            contentDescription = stringResource(id = R.string.textAlertDialogBack),
                            tint = DesignSystemTheme.colors.backgroundPrimaryAlt
                        )
                    }
                    // The title names the open form's type. Any other value, including None, shows
                    // the general verify-your-details title.
                    DesignSystemText(
                        text = stringResource(
                            id = when (props.temporaryData) {
                                is VerifiableData.Form.Address -> {
                                    R.string.edit_payout_details_text_address
                                }
                                is VerifiableData.Form.Bank -> {
                                    R.string.edit_payout_details_text_payout_method
                                }
                                is VerifiableData.Form.Personal -> {
                                    R.string.edit_payout_details_text_account_details
                                }
                                else -> R.string.verify_your_details
                            }
                        ),
                        style = DesignSystemTypography.Style.Heading4,
                        color = DesignSystemTypography.Color.Primary
                    )
                }
            }
        },
    ) { values ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider()
            // The Box stacks its children, so the animated form, composed after Overview, draws
            // over the summary. padding(values) applies the Scaffold's inner padding to both.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(values)
                    .background(DesignSystemTheme.colors.backgroundPrimary),
                contentAlignment = Alignment.TopStart
            ) {
                Overview(props)
                // A lambda returning the full width as the offset makes the form enter from beyond
                // the right edge and leave the same way.
                androidx.compose.animation.AnimatedVisibility(
                    visible = props.temporaryData != VerifiableData.Form.None,
                    enter = slideInHorizontally(initialOffsetX = { it }), // slide in from the right
                    exit = slideOutHorizontally(targetOffsetX = { it }), // slide out to the right
                ) {
                    // During the exit animation the content can still recompose, and
                    // props.temporaryData already equals None by then, since that is what hides
                    // it.
                    EditableFormScreen(
                        form = props.temporaryData,
                        onCancel = {
                            props.onCancelFromEdit()
                        },
                        onSubmit = { form ->
                            props.attemptToVerifyAndSaveOneForm(form)
                        },
                        onOpenBirthdayPickingDialog = props.onOpenBirthdayPickerDialog,
                    )
                }
            }
        }
    }

    // While saving is pending, a translucent black layer with a centred spinner is composed after
    // the Scaffold. Its empty clickable consumes taps so they do not pass through to whatever lies
    // beneath it.
    if (props.successState is VerifyProps.SuccessState.Pending) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.palette.blackAlpha32)
                .clickable(onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = DesignSystemTheme.colors.palette.mint
            )
        }
    }
}
