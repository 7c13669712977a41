/*
 * Renders the checkout promo-code section along with a preview of it. PromoCodeEntry reads
 * everything from PromoCodesProps and reports back through its callbacks. It lists the available
 * codes as radio rows, adds a "no promo code" row, shows an animated error message and has a
 * button that opens an add-code activity. The activity's result is held in remembered state and
 * passed on by an effect keyed on it. When a failure arrives, the section scrolls into view, and
 * the failure's wrapper chain is searched for a server-supplied message, with a generic string as
 * the fallback.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import androidx.activity.compose.rememberLauncherForActivityResult
import com.galrotro.android.checkout.checkoutLineItemPadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.R
import com.galrotro.checkout.presentation.AddPromoCodeActivityResultContract
import com.galrotro.checkout.presentation.props.PromoCodesProps
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

@Preview(
    name = "Promo Codes",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun PreviewPromoCodes() {
    SgPreview {
        promoCodeLambda3()
    }
}

internal object PromoCodeComposables {

    @Composable
    fun PromoCodeEntry(props: PromoCodesProps) {
        // This return comes before any remember call, so the state below leaves composition
        // whenever a new id is set and is rebuilt empty if the id is cleared again.
        if (props.newPromoCodeId != null) return // The entry UI is only shown when no new promo code id is set

        val bringIntoViewRequester = remember { BringIntoViewRequester() }

        // The effect is keyed on the failure value, so it restarts only when the failure changes
        // by equality; an equal failure arriving again does not scroll a second time.
        LaunchedEffect(props.failure) {
            if (props.failure != null) {
                // Scroll promo code section into view when there's an error
                bringIntoViewRequester.bringIntoView()
            }
        }

        // Holds the latest add-code result across recompositions so the effect below can react to
        // it. It starts as null.
        val result = remember { mutableStateOf<AddPromoCodeActivityResultContract.Result?>(null) }

        // The callback only stores the result, and the effect below forwards it. This keeps the
        // props callback out of the activity-result path.
        val launcher = rememberLauncherForActivityResult(props.activityResultContract) {
            result.value = it
        }

        // There is no null check, so onPromoCodeAdded(null) runs once when this enters composition
        // and then again with each new result. For example, entering composition sends null, and a
        // returned code restarts the effect and sends that result.
        LaunchedEffect(result.value) {
            props.onPromoCodeAdded(result.value)
        }

        // This is null when selectedPromoCodeId is null or matches no available code. The title
        // then falls back to the header string, the subtitle becomes "", and the "no promo code"
        // row below shows as selected.
        val selectedPromoCode = props.availablePromoCodes.firstOrNull { it.id == props.selectedPromoCodeId }

        CheckoutExpandableSectionComposables.CheckoutExpandableSection(
            modifier = Modifier
                .testTag("test_tag_promo_codes")
                .bringIntoViewRequester(bringIntoViewRequester),
            iconResId = R.drawable.ic_ticket,
            title = selectedPromoCode?.label
                ?: stringResource(com.galrotro.checkout.R.string.checkout_promo_code_section_header_title),
            subtitle = selectedPromoCode?.description ?: "",
            isExpanded = props.isSectionExpanded,
            onSectionToggled = props.onSectionToggled
        ) {
            // Existing promo code rows
            props.availablePromoCodes.forEach { promoCode ->
                CheckoutDropDownRadioRowComposables.DropDownRadioRow(
                    id = promoCode.id,
                    isSelected = promoCode.id == props.selectedPromoCodeId,
                    onSelected = { props.onPromoCodeSelected(promoCode) }
                ) {
                    // Label and optional description are stacked top-left inside each radio row.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        DesignSystemText(
                            text = promoCode.label,
                            style = DesignSystemTypography.Style.Text3Strong,
                        )
                        // The second line is drawn only when the code has a description, so rows
                        // without one are shorter.
                        promoCode.description?.let { description ->
                            DesignSystemText(
                                text = description,
                                style = DesignSystemTypography.Style.Text3,
                            )
                        }
                    }
                }
            }

            // No promo code row
            CheckoutDropDownRadioRowComposables.DropDownRadioRow(
                id = "no_promo_code",
                isSelected = selectedPromoCode == null,
                onSelected = { props.onPromoCodeSelected(null) },
                content = {
                    DesignSystemText(
                        text = stringResource(com.galrotro.checkout.R.string.checkout_promo_code_row_no_promo_code),
                        style = DesignSystemTypography.Style.Text3,
                    )
                }
            )

            // Variable height error message
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // AnimatedVisibility keeps drawing its content while the exit animation runs, and
                // at that point props.failure is already null.
                AnimatedVisibility(visible = props.failure != null) {
                    // Returns null when there is no failure or when no ApiDrivenErrorMessage is
                    // found in its chain.
                    val apiError = apiDrivenErrorMessage(failure = props.failure)

                    // The text is remembered so it survives the exit animation. Because it is
                    // written only while a failure exists, the last message stays visible as it
                    // fades out instead of going blank.
                    val errorText = remember { mutableStateOf("") }

                    if (props.failure != null) {
                        // The verbose or plain message from the API error is used when one is
                        // found. If apiError, its error or that message is null, the generic
                        // promo-code error string is shown.
                        errorText.value =
                            apiError?.error?.getVerboseMessageOrMessageIfEmpty()
                                ?: stringResource(com.galrotro.checkout.R.string.checkout_promo_code_generic_error)
                    }

                    DesignSystemText(
                        modifier = Modifier.padding(checkoutLineItemPadding),
                        text = errorText.value,
                        color = DesignSystemTypography.Color.Critical,
                        style = DesignSystemTypography.Style.Text3,
                    )
                }
            }

            // "Add promo code" button
            OutlinedButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(checkoutLineItemPadding),
                onClick = { launcher.launch(props.addPromoCodeParams) }
            ) {
                // The enclosing button launches the add-code activity with
                // props.addPromoCodeParams, and its result comes back through the launcher
                // callback above.
                DesignSystemText(
                    text = stringResource(id = com.galrotro.checkout.R.string.checkout_promo_code_row_add_promo_code),
                    style = DesignSystemTypography.Style.Text3,
                )
            }
        }
    }

    // Walks the failure's cause chain and returns the first API driven error message, if any
    private fun apiDrivenErrorMessage(
        failure: DomainFailure?
    ): GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage? {
        // The sequence starts at the given failure, or is empty when that is null. Each next
        // element is the inner failure of a FailureDomain wrapper, and the walk ends at a
        // non-wrapper or a null inner failure. For example,
        // FailureDomain(FailureDomain(ApiDrivenErrorMessage)) yields outer, inner, message, and
        // the message is returned.
        val unwrapped = generateSequence(failure) { (it as? FailureDomain<*>)?.failure }.firstOrNull {
            it is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage
        }

        // firstOrNull returns the element at its declared type, so it is cast again here; the
        // result is null when nothing in the chain matched.
        return unwrapped as? GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage
    }
}
