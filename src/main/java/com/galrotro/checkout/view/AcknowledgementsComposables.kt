/*
 * Renders checkout acknowledgements from props. Only a successful async state is drawn, as a
 * top-aligned column, and each entry is sent by subtype either to read-only markdown text
 * (implicit) or to a toggleable checkbox row (explicit). Explicit rows never change their own
 * state: a tap hands a copy with the flag inverted to the props callback, so the caller owns the
 * acknowledged state and must pass back updated props before the checkbox changes. Each element's
 * test tag includes the acknowledgement id.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.checkout.presentation.props.AcknowledgementsProps
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.presentation.props.AsyncProps

object AcknowledgementsComposables {
    @Composable
    fun Acknowledgements(props: AcknowledgementsProps) {
        val acknowledgements = props.acknowledgements
        // Any state other than Success renders nothing at all, not even an empty column.
        if (acknowledgements is AsyncProps.Success) {
            // The data is cast loosely to List<*>. If it is not a list, nothing is drawn, and
            // entries of any other type fall into the else branch and are skipped. Rows appear in
            // list order.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                (acknowledgements.data as? List<*>)?.forEach { acknowledgement ->
                    when (acknowledgement) {
                        is Acknowledgement.Implicit -> {
                            ImplicitAcknowledgement(acknowledgement)
                        }

                        is Acknowledgement.Explicit -> {
                            // The toggle callback is passed through unchanged, so every explicit
                            // row reports to the same handler.
                            ExplicitAcknowledgement(acknowledgement, props.onExplicitAcknowledgementToggled)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    @Composable
    fun ExplicitAcknowledgement(
        acknowledgement: Acknowledgement.Explicit,
        onExplicitAcknowledgementToggled: (Acknowledgement.Explicit) -> Unit,
    ) {
        // The markdown is converted on every recomposition with the Text4 style. The implicit
        // variant uses the same style, so both kinds of text look alike.
        val text = buildDesignSystemAnnotatedTextFromMarkdown(
            markdown = acknowledgement.richText,
            style = DesignSystemTypography.Style.Text4
        )
        // The whole Box is the touch target with a checkbox role, so tapping the text toggles just
        // as tapping the box does. For example, when isAcknowledged is true the callback gets a
        // copy with false, and the original object passed in is left as it was.
        Box(
            modifier = Modifier
                .toggleable(
                    value = acknowledgement.isAcknowledged,
                    enabled = true,
                    role = Role.Checkbox,
                    onValueChange = {
                        onExplicitAcknowledgementToggled(acknowledgement.copy(isAcknowledged = !acknowledgement.isAcknowledged))
                    }
                )
                .testTag("explicit_acknowledgement_row_${acknowledgement.id}"),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.padding(checkoutLineItemPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // checked reads the same flag given to toggleable, so the drawn state and the
                // accessibility state cannot disagree.
                Checkbox(
                    checked = acknowledgement.isAcknowledged,
                    onCheckedChange = null, // toggled by the parent box's toggleable modifier
                    modifier = Modifier.testTag("explicit_acknowledgement_checkbox_${acknowledgement.id}"),
                )
                // weight(1f) lets the text take the row width left after the checkbox, so long
                // text wraps to several lines. The Top alignment keeps the checkbox level with the
                // first line.
                DesignSystemText(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = dimensionResource(2131165956))
                        .testTag("explicit_acknowledgement_text_${acknowledgement.id}"),
                    text = text,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }

    @Composable
    fun ImplicitAcknowledgement(acknowledgement: Acknowledgement.Implicit) {
        val text = buildDesignSystemAnnotatedTextFromMarkdown(
            markdown = acknowledgement.richText,
            style = DesignSystemTypography.Style.Text4
        )
        // Implicit acknowledgements have no toggle or callback. The text gets the line item
        // padding directly because there is no wrapping row.
        DesignSystemText(
            modifier = Modifier
                .padding(checkoutLineItemPadding)
                .testTag("implicit_acknowledgement_text_${acknowledgement.id}"),
            text = text,
            color = DesignSystemTypography.Color.Secondary,
        )
    }
}
