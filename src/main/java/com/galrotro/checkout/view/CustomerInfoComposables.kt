/*
 * Renders the checkout's customer-info row and opens an edit screen for that info when the row is
 * tapped. The row shows the email and formatted phone when the props are valid, or an error
 * message when they are invalid. Edit results come back through an activity-result launcher, are
 * held in a remembered state, and are passed to the props' edit callback by an effect. When a new
 * failure appears, the row scrolls itself into view. A private helper walks nested domain failures
 * to find an API-supplied error message, which is used both for the shown text and for the errors
 * sent to the edit screen.
 */
package com.galrotro.checkout.view

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.presentation.EditCustomerInfoActivityResultContract
import com.galrotro.checkout.presentation.props.CustomerInfoProps
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.presentation.props.AsyncProps

object CustomerInfoComposables {

    @Composable
    fun CustomerInfoLine(asyncProps: AsyncProps.Success<*>) {
        // Throws ClassCastException if the success payload is not a CustomerInfoProps.
        val data = asyncProps.data as CustomerInfoProps

        val requester = remember { BringIntoViewRequester() }

        val failure = (data as? CustomerInfoProps.Invalid)?.failure
        // Keyed on the failure, so the effect runs again only when a different failure arrives,
        // not on every recomposition.
        LaunchedEffect(failure) {
            // If we have encountered an error, bring it into view when first shown.
            if (failure != null) {
                requester.bringIntoView()
            }
        }

        // Starts as null and then holds the latest result returned by the edit screen.
        val state = remember { mutableStateOf<CartCustomerInfo?>(null) }
        val launcher = rememberLauncherForActivityResult(
            contract = data.activityResultContract,
            onResult = { customerInfo ->
                state.value = customerInfo
            }
        )
        // The effect also runs on the first composition with null. After that it runs only when
        // the result differs by equality, so returning an equal result twice does not repeat the
        // callback.
        LaunchedEffect(key1 = state.value) {
            data.onCustomerInfoEdited(state.value)
        }

        // Email, phone and errors are read when the row is tapped, not when it is composed. With
        // no API message, the edit screen receives an empty error list.
        val launchCustomerInfoScreen: () -> Unit = {
            val email = (asyncProps.data as? CustomerInfoProps.Valid)?.email
            val phone = (asyncProps.data as? CustomerInfoProps.Valid)?.phone

            val errors = findApiDrivenErrorMessage(
                (asyncProps.data as? CustomerInfoProps.Invalid)?.failure
            )?.errors ?: emptyList()

            launcher.launch(
                EditCustomerInfoActivityResultContract.Params(
                    errors = errors,
                    email = email,
                    phone = phone
                )
            )
        }

        CheckoutSectionComposables.CheckoutSection(
            modifier = Modifier
                .clickable { launchCustomerInfoScreen() }
                .bringIntoViewRequester(requester)
                .testTag("test_tag_customer_info_line"),
            iconResId = R.drawable.ic_person_fill,
            title = when (data) {
                is CustomerInfoProps.Valid -> data.email
                else -> stringResource(R.string.contentDescription_customerInfo)
            },
            body = {
                when (data) {
                    is CustomerInfoProps.Valid -> {
                        DesignSystemText(
                            text = PhoneNumbers.formatPhoneNumberForDisplay(
                                LocalContext.current,
                                (asyncProps.data as CustomerInfoProps.Valid).phone
                            )!!,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                            modifier = Modifier
                                .padding(CheckoutSectionComposables.contentPadding)
                                .testTag("test_tag_customer_info_phone")
                        )
                    }
                    is CustomerInfoProps.Invalid -> {
                        // Without an API-supplied message, the generic edit-customer-info error
                        // string is shown instead.
                        val errorMessage = findApiDrivenErrorMessage(data.failure)

                        DesignSystemText(
                            text = errorMessage?.error?.getVerboseMessageOrMessageIfEmpty()
                                ?: stringResource(R.string.checkout_error_editCustomerInfo_message),
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Critical,
                            modifier = Modifier
                                .padding(CheckoutSectionComposables.contentPadding)
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        )
    }

    /**
     * Follows the chain of wrapped failures until it reaches an ApiDrivenErrorMessage or the chain
     * ends. For example, a FailureDomain wrapping another FailureDomain that wraps the message is
     * unwrapped in two steps. A null input returns null.
     */
    private fun findApiDrivenErrorMessage(failure: DomainFailure?): GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage? {
        var current = failure
        while (current !is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage && current != null) {
            // Only FailureDomain carries a nested failure; any other failure type ends the search
            // with null.
            current = if (current is FailureDomain<*>) {
                current.failure
            } else {
                null
            }
        }
        return current as? GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage
    }
}
