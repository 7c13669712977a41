/*
 * Shows a modal bottom sheet confirming that an access code was applied, with an illustration, a
 * success message, an optional box with the code and its description, and action buttons.
 * AccessCodeConfirmationBottomSheet owns the sheet state and keeps the last non-null AppliedCode.
 * It passes that code to AccessCodeAddedContent, which lays out the body and hands the code to
 * CodeDescriptionBox. The two button taps are only forwarded to the caller's lambdas, so closing
 * the sheet and clearing the code happen outside these functions.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.preview.SgDayNightPreview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.event.R
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.kotlin.extensions.isNotNullOrBlank

object ComposeAccessCodeConfirmationBottomSheet {
    @Composable
    fun AccessCodeConfirmationBottomSheet(
        appliedCode: AppliedCode?,
        modalBottomSheetState: ModalBottomSheetState,
        isInSingleBundleMode: Boolean,
        closeBottomSheetAction: () -> Unit,
        clearCodeAction: () -> Unit
    ) {
        // Keeps the last non-null code so the content stays visible while the sheet hides
        var lastCode by remember { mutableStateOf(appliedCode) }
        // The effect is keyed on appliedCode, so it runs only after a composition in which the
        // value changed, and a null never overwrites lastCode. For example, the sequence A, then
        // null, then B leaves lastCode as A and then B. The frame that first shows B can still
        // render A until the effect has run. If the first value is null, lastCode stays null until
        // a code arrives.
        LaunchedEffect(appliedCode) {
            if (appliedCode != null) {
                lastCode = appliedCode
            }
        }

        // The sheet content is built from lastCode rather than appliedCode, so when the caller
        // clears the code, the closing sheet keeps its last content instead of going blank.
        DesignSystemModalBottomSheetLayout(
            modalBottomSheetState,
            {
                // Only the default Modifier is passed here, so padding and size come from the
                // layout inside AccessCodeAddedContent.
                AccessCodeAddedContent(
                    modifier = Modifier,
                    appliedCode = lastCode,
                    isInSingleBundleMode = isInSingleBundleMode,
                    closeBottomSheetAction = closeBottomSheetAction,
                    clearCodeAction = clearCodeAction
                )
            },
        )
    }

    @Composable
    fun AccessCodeAddedContent(
        modifier: Modifier = Modifier,
        appliedCode: AppliedCode?,
        isInSingleBundleMode: Boolean = false,
        closeBottomSheetAction: () -> Unit = {},
        clearCodeAction: () -> Unit = {}
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetHeader(title = stringResource(id = R.string.access_codes_remove_confirmation_title))
            // Only this inner column scrolls, so the header above it stays in place when the
            // content is taller than the sheet.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.padding(top = 28.dp, bottom = 4.dp),
                    painter = painterResource(id = R.drawable.illustration_lock),
                    contentDescription = null
                )

                DesignSystemText(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 32.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.access_codes_success_message),
                    style = DesignSystemTypography.Style.Heading4,
                    textAlign = TextAlign.Center
                )

                // A null code, which can happen before any code has been applied, drops the code
                // box but leaves the image, message and buttons.
                if (appliedCode != null) {
                    CodeDescriptionBox(appliedCode)
                }

                Column(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider()

                    // elevation = null removes the button's shadow. This primary button always
                    // shows and only calls closeBottomSheetAction.
                    Button(
                        modifier = Modifier.height(56.dp),
                        onClick = { closeBottomSheetAction() },
                        elevation = null,
                    ) {
                        DesignSystemText(
                            text = stringResource(id = R.string.access_codes_remove_confirmation_done_action),
                            style = DesignSystemTypography.Style.Button
                        )
                    }

                    // The outlined second button is left out entirely in single bundle mode, so
                    // clearCodeAction can only be triggered when that mode is off.
                    if (!isInSingleBundleMode) {
                        Button(
                            modifier = Modifier.height(56.dp),
                            onClick = { clearCodeAction() },
                            elevation = null,
                            border = BorderStroke(1.dp, color = DesignSystemTheme.colors.borderPrimary),
                            colors = ButtonDefaults.outlinedButtonColors(),
                        ) {
                            DesignSystemText(
                                text = stringResource(id = R.string.access_codes_remove_confirmation_cta_title),
                                style = DesignSystemTypography.Style.Button
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun CodeDescriptionBox(appliedCode: AppliedCode) {
        val code = appliedCode.code
        val description = appliedCode.description
        // Display code/description box
        if (code != null || description != null) {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .border(
                        border = BorderStroke(1.dp, color = DesignSystemTheme.colors.borderPrimary),
                        shape = MaterialTheme.shapes.small
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The 4.dp spacing applies only when both the code line and the description are
                // present.
                Column(
                    modifier = Modifier.padding(all = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // code
                    code?.let { codeText ->
                        DesignSystemText(
                            text = codeText,
                            style = DesignSystemTypography.Style.Text1Strong
                        )
                    }

                    // description
                    description?.let { descriptionText ->
                        if (descriptionText.isNotNullOrBlank()) {
                            // Long descriptions start cut to three lines, and ExpandableText
                            // manages any expansion. The blank check above means whitespace-only
                            // text is never passed to it.
                            ExpandableText(
                                text = descriptionText,
                                maxLines = 3,
                                color = DesignSystemTypography.Color.Tertiary,
                                style = DesignSystemTypography.Style.Text3
                            )
                        }
                    }
                }
            }
        }
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreview() {
    SgPreview {
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreviewBundle() {
    SgPreview {
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreviewShortDescription() {
    SgPreview {
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreviewNoCodeOrDescription() {
    SgPreview {
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreviewNoDescription() {
    SgPreview {
    }
}
