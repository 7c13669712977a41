/*
 * Renders a checkbox row for the Stripe terms, with tagged link spans, and an animated error line
 * below it. The whole Box is the toggle target. A tap only reports the opposite of the caller's
 * value through onToggle, and the box redraws once the caller passes a new initialChecked back in.
 * The checkbox's measured width is kept so the error text can be indented to line up with the
 * label.
 */
package com.galrotro.android.payout.view.countrycomposables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.payout.R
import com.galrotro.android.payout.view.PayoutViewModel

@Composable
internal fun StripeTermsAndConditionsComposable(
    visible: Boolean,
    initialChecked: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Re-created whenever the caller's checked value changes
    val checked by remember(initialChecked) { mutableStateOf(initialChecked) }

    // Holds the current Density, not a width; the onSizeChanged callback uses it to turn the
    // checkbox's pixel width into dp.
    val checkBoxCellWidthPx = LocalDensity.current

    // The callback ignores the value toggleable passes in and sends !initialChecked. The local
    // checked is never written here, so with initialChecked false a tap sends onToggle(true), and
    // the tick only appears after the caller recomposes this with initialChecked true.
    Box(
        modifier = Modifier.toggleable(
            value = checked,
            onValueChange = {
                onToggle(!initialChecked)
            }
        ).then(modifier)
    ) {
        Column(
            modifier = Modifier
                .padding(end = 8.dp)
                .align(Alignment.CenterStart)
        ) {
            // Starts at 0.dp, so the error text has no checkbox indent until the first size
            // callback has run.
            var checkBoxCellWidthDp by remember { mutableStateOf(0.dp) }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    modifier = Modifier
                        .onSizeChanged {
                            // Converts the measured pixel width to dp through the density. For
                            // example, 48 px at density 2.0 gives 24.dp, and that change
                            // recomposes the error text's padding.
                            checkBoxCellWidthDp = with(checkBoxCellWidthPx) { it.width.toDp() }
                        }
                        .testTag("payout_stripe_checkbox"),
                    checked = checked,
                    onCheckedChange = null, // Toggling is handled by the enclosing toggleable modifier
                )
                // The label texts sit in their own Row with zero spacing, so the two text pieces
                // run directly into each other.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start)
                ) {
                    // The trailing space in the string is what separates this short label from the
                    // annotated sentence that follows.
                    DesignSystemText(
                        modifier = Modifier.padding(start = 2 * DesignSystemTheme.dimensions.contentHorizontalSpacing),
                        text = "${stringResource(id = R.string.galrotro_dependency_terms_of_service_short)} ",
                        style = DesignSystemTypography.Style.Terms
                    )

                    DesignSystemText(
                        text = buildDesignSystemAnnotatedText(typestyle = DesignSystemTypography.Style.Terms) {
                            DesignSystemTermsRegularText(R.string.payout_stripe_instructions_1)
                            DesignSystemTermsUrlText(
                                displayText = R.string.payout_stripe_instructions_2,
                                tagValue = PayoutViewModel.KEY_ANNOTATION_LINK_URL
                            )
                            DesignSystemTermsRegularText(R.string.payout_stripe_instructions_3)
                            DesignSystemTermsUrlText(
                                displayText = R.string.galrotro_dependency_terms_of_service,
                                tagValue = PayoutViewModel.KEY_ANNOTATION_LINK_TERMS
                            )
                            DesignSystemTermsRegularText("and")
                            DesignSystemTermsUrlText(
                                displayText = R.string.galrotro_dependency_terms_privacy_policy,
                                tagValue = PayoutViewModel.KEY_ANNOTATION_LINK_PRIVACY
                            )
                        }
                    )
                }
            }

            // The required-checkbox message animates in and out as visible changes. Its space is
            // only taken while it is shown.
            AnimatedVisibility(visible = visible) {
                DesignSystemText(
                    modifier = Modifier
                        .padding(start = checkBoxCellWidthDp)
                        .fillMaxWidth()
                        .padding(horizontal = 2 * DesignSystemTheme.dimensions.contentHorizontalSpacing),
                    text = stringResource(id = R.string.payout_stripe_checkbox_required),
                    style = DesignSystemTypography.Style.Terms,
                    color = DesignSystemTypography.Color.Critical
                )
            }
        }
    }
}
