/*
 * Shows a modal bottom sheet confirming that an access code was applied. The outer composable
 * passes a caller-owned sheet state to the design-system sheet layout. It forwards the code, the
 * secondary-button flag and both click callbacks unchanged to the content composable. That content
 * draws a fixed header, a scrolling body with a success image and heading, an optional code box
 * and the action buttons. Showing and hiding the sheet is driven through the state the caller
 * holds; this code only renders against it.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.kotlin.extensions.isNotNullOrBlank

/**
 * Groups the composables under one qualified name and holds no state of its own.
 */
object ComposeAccessCodeConfirmationBottomSheet {

    /**
     * The opt-in is needed because ModalBottomSheetState is an experimental Material API. The
     * state is taken as a parameter and not remembered here, so the caller must keep the same
     * instance across recompositions for the sheet to stay open or closed.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun AccessCodeConfirmationBottomSheet(
        code: AppliedCode?,
        state: ModalBottomSheetState,
        hideSecondaryButton: Boolean,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) {
        // The system-bar insets padding goes on the content so the header and buttons are not
        // drawn under the status or navigation bars when the sheet grows tall.
        DesignSystemModalBottomSheetLayout(
            state = state,
            sheetContent = {
                AccessCodeAddedContent(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
                    code = code,
                    hideSecondaryButton = hideSecondaryButton,
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                )
            }
        )
    }

    /**
     * Takes no sheet state, so it can be rendered on its own; the defaults let such callers omit
     * the modifier and the flag.
     */
    @Composable
    fun AccessCodeAddedContent(
        modifier: Modifier = Modifier,
        code: AppliedCode?,
        hideSecondaryButton: Boolean = false,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header sits outside the scrolling column, so it stays fixed while the body below
            // it scrolls.
            BottomSheetHeader(title = stringResource(R.string.access_code))
            // The scroll position is remembered per composition, so it survives recomposition but
            // resets when the sheet content leaves composition.
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_lock_success),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 28.dp, bottom = 4.dp),
                )
                DesignSystemText(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 32.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.code_successfully_added),
                    style = DesignSystemTypography.Style.Heading4,
                    textAlign = TextAlign.Center,
                )
                // A null code skips the box entirely. A non-null code can still produce nothing,
                // because CodeDescriptionBox checks its fields again.
                if (code != null) CodeDescriptionBox(code)
                // spacedBy puts 16dp between the divider and each button, so the gaps stay even
                // whether one or two buttons are shown.
                Column(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Divider()
                    // The primary button is always present, and only the secondary one depends on
                    // the flag.
                    Button(
                        modifier = Modifier.height(56.dp),
                        elevation = null,
                        onClick = { onPrimaryClick() },
                        content = { }
                    )
                    // Here the flag defaults to false, while the sheet wrapper always passes it
                    // explicitly.
                    if (!hideSecondaryButton) {
                        // Outlined colors plus the explicit border give this button the secondary
                        // look next to the filled primary one.
                        Button(
                            modifier = Modifier.height(56.dp),
                            elevation = null,
                            colors = ButtonDefaults.outlinedButtonColors(),
                            border = BorderStroke(1.dp, DesignSystemTheme.colors.borderPrimary),
                            onClick = { onSecondaryClick() },
                            content = { },
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun CodeDescriptionBox(code: AppliedCode) {
        val accessCode = code.code
        val accessCodeDescription = code.description
        // The box is drawn when either field is non-null. For example, code "ABC" with a null
        // description gives a box holding only the code line, while both null gives no box.
        if (accessCode != null || accessCodeDescription != null) {
            val border = BorderStroke(1f.dp, DesignSystemTheme.colors.borderPrimary)
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .border(border, MaterialTheme.shapes.small),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The test tag lets UI tests find the applied code text.
                    if (accessCode != null) {
                        DesignSystemText(
                            modifier = Modifier.testTag("access_code_confirmation_applied_code"),
                            text = accessCode,
                            style = DesignSystemTypography.Style.Text1Strong,
                        )
                    }
                    // This check is stricter than the one guarding the box. A blank description is
                    // not shown, so a null code with a blank description draws the bordered box
                    // with no text inside.
                    if (!accessCodeDescription.isNullOrBlank()) {
                        // maxLines caps the collapsed description at three lines in the Text3
                        // style.
                        ExpandableText(
                            text = accessCodeDescription,
                            maxLines = 3,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Tertiary,
                        )
                    }
                }
            }
        }
    }
}
