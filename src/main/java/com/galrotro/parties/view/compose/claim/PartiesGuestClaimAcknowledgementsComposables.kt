/*
 * Shows a bottom sheet of terms that the guest accepts while claiming. Explicit items appear as
 * checkbox rows, implicit items as plain text, and unknown items are left out.
 * AcknowledgementsBottomSheet keeps a working copy of the list in remembered state and shows or
 * hides the sheet to follow shouldShow. It passes that list to AcknowledgementsBottomSheetContent,
 * which reports checkbox taps back up so the sheet can swap in a toggled copy. The accept button
 * is enabled only while no required explicit item is unchecked. Pressing it sends the current list
 * and the button's label to the callback.
 */
package com.galrotro.parties.view.compose.claim

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

public object PartiesGuestClaimAcknowledgementsComposables {
    @Composable
    fun ExplicitAcknowledgement(
        richText: String,
        acknowledged: Boolean,
        onCheckedChange: () -> Unit,
    ) {
        // Top alignment keeps the checkbox level with the first line when the text wraps over
        // several lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            DesignSystemCheckbox(
                onClick = onCheckedChange,
                checked = acknowledged,
            )
            // The text is read as markdown, so links and emphasis in richText become annotated
            // spans.
            AcknowledgementText(richText = richText)
        }
    }

    @Composable
    fun AcknowledgementText(richText: String) {
        DesignSystemText(
            text = buildDesignSystemAnnotatedTextFromMarkdown(
                markdown = richText,
                style = DesignSystemTypography.Style.Text3,
            ),
            color = DesignSystemTypography.Color.Tertiary,
        )
    }

    @Composable
    internal fun AcknowledgementsBottomSheet(
        acknowledgements: List<Acknowledgement>,
        shouldShow: Boolean,
        onDismiss: () -> Unit,
        callback: (List<Acknowledgement>, String) -> Unit,
    ) {
        // The state is seeded once from the first list passed in. Later recompositions with a
        // different acknowledgements argument keep the toggled copy, and that copy is what the
        // content and the callback see.
        val subject = remember {
            mutableStateOf(acknowledgements)
        }
        // Dismissals tracked by the sheet itself, such as a swipe or a scrim tap, are forwarded to
        // onDismiss.
        val sheetState = rememberModalBottomSheetStateWithDismissalTracking(
            onDismissed = { onDismiss() },
        )
        // The effect restarts only when shouldShow changes. show and hide suspend while the sheet
        // animates, and a new value cancels the animation still running.
        LaunchedEffect(key1 = shouldShow) {
            if (shouldShow) {
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }
        DesignSystemModalBottomSheetLayout(
            state = sheetState,
            sheetContent = {
                AcknowledgementsBottomSheetContent(
                    onExplicitAcknowledgementValueChange = { switch ->
                        subject.value = subject.value.map {
                            // The tapped item is found by equality, so every entry equal to it is
                            // flipped. For example, tapping an unchecked item replaces it with a
                            // copy whose isAcknowledged is true. Assigning the new list triggers
                            // recomposition.
                            when (it == switch) {
                                true -> switch.copy(
                                    isAcknowledged = !switch.isAcknowledged,
                                )

                                false -> it
                            }
                        }
                    },
                    modifier = Modifier,
                    onAccept = { acceptButtonText ->
                        callback(subject.value, acceptButtonText)
                    },
                    acknowledgements = subject.value,
                )
            },
        )
    }

    @Composable
    internal fun AcknowledgementsBottomSheetContent(
        modifier: Modifier,
        acknowledgements: List<Acknowledgement>,
        onExplicitAcknowledgementValueChange: (Acknowledgement.Explicit) -> Unit,
        onAccept: (String) -> Unit,
    ) {
        // The label is resolved once and used both for the button and as the value handed to
        // onAccept.
        val acceptButtonText = stringResource(R.string.accept)
        // Implicit items never block acceptance. For example, with two required explicit items
        // where only one is checked, none returns false and the button is disabled. With no
        // explicit items the button is enabled.
        val isAcceptEnabled = acknowledgements
            .filterIsInstance<Acknowledgement.Explicit>()
            .none { it.required && !it.isAcknowledged }
        val acceptBtnConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(isEnabled = isAcceptEnabled)
        Column(
            modifier = modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetHeader(title = stringResource(R.string.accept_terms_and_conditions))
            // weight with fill = false lets the list shrink to its content but caps it at the
            // space left over, so the divider and button stay on screen.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false),
                contentPadding = PaddingValues(
                    start = 20.dp,
                    end = 20.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalMargin,
                    bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
                verticalArrangement = Arrangement.spacedBy(
                    DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                ),
            ) {
                // Unknown entries are removed before layout, so the Unknown branch below is never
                // reached from this list. Keys come from hashCode.
                items(
                    items = acknowledgements.filter { it !is Acknowledgement.Unknown },
                    key = { it.hashCode() },
                ) { acknowledgement ->
                    when (acknowledgement) {
                        is Acknowledgement.Explicit -> ExplicitAcknowledgement(
                            richText = acknowledgement.richText,
                            onCheckedChange = { onExplicitAcknowledgementValueChange(acknowledgement) },
                            acknowledged = acknowledgement.isAcknowledged,
                        )

                        is Acknowledgement.Implicit -> AcknowledgementText(
                            richText = acknowledgement.richText,
                        )

                        Acknowledgement.Unknown -> Unit
                    }
                }
            }
            Divider(color = DesignSystemTheme.colors.divider, thickness = 0.5.dp)
            // The caller receives the localized label text, not an identifier.
            DesignSystemTextButton(
                text = acceptButtonText,
                onClick = { onAccept(acceptButtonText) },
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingLayoutMargins(),
                configuration = acceptBtnConfiguration,
            )
        }
    }
}
