/*
 * Draws a ticket-sale button that shows a centred text label or a progress spinner, cross-fading
 * between them as loadingState flips. Both children stack at the top-left of one rounded box, so
 * they share its area. The enabled flag drives both the background colour and whether the box
 * takes taps. The label comes from TicketSaleButtonTextData, either as a plain string or as a
 * quantity-based plural.
 */
package com.galrotro.android.dayofevent.ticketsale

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The defaults give a null label and loading set to true, so a bare call or the preview shows only
 * the spinner on an enabled mint button.
 */
@Preview
@Composable
internal fun TicketSaleProgressButton(
    textState: State<TicketSaleButtonTextData?> = mutableStateOf(null),
    loadingState: State<Boolean> = mutableStateOf(true),
    enabledState: State<Boolean> = mutableStateOf(true),
    onClick: () -> Unit = {}
) = SgComposeEntrypoint(theme = null, initImageLoader = null) {
    val color = DesignSystemTheme.colors.palette.mint

    val disabledColor = color.copy(alpha = 0.4f)

    // Changing enabled moves the colour between full mint and the 40% alpha copy, and
    // animateColorAsState below fades between them instead of jumping.
    val backgroundColor = if (enabledState.value) {
        color
    } else {
        disabledColor
    }

    // When disabled, the clickable modifier is left out entirely, so taps do nothing.
    // remember(onClick) keeps the same wrapper lambda until a different onClick is passed in.
    val clickableModifier = if (enabledState.value) {
        Modifier.clickable(onClick = remember(onClick) { { onClick() } })
    } else {
        Modifier
    }

    // Clickable comes before padding, so the 16dp margin around the coloured shape also takes
    // taps. The background is drawn inside that padding.
    Box(
        modifier = Modifier
            .then(clickableModifier)
            .padding(16.dp)
            .heightIn(min = dimensionResource(id = R.dimen.material_button_default_height))
            .background(
                color = animateColorAsState(targetValue = backgroundColor).value,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart // This aligns both children to top left of parent
    ) {

        //region Button text
        AnimatedVisibility(
            visible = !loadingState.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // If textState holds null, textResource stays null and the row shows an empty string,
            // keeping the button's height.
            val textData = textState.value

            val textResource: String? = textData?.let {
                // In editing mode the id is read as a plain string. Otherwise quantity both picks
                // the plural form and fills its placeholder, so quantity 3 yields the plural text
                // for 3 with 3 inserted.
                if (textData.fragmentIsEditing) {
                    stringResource(id = textData.stringRes)
                } else {
                    val quantity = textData.quantity
                    LocalContext.current.resources.getQuantityString(textData.stringRes, quantity, quantity)
                }
            }

            val text = textResource ?: ""

            Row(
                modifier = Modifier
                    .heightIn(min = dimensionResource(id = R.dimen.material_button_default_height))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DesignSystemText(
                    text = text,
                    style = DesignSystemTypography.Style.Text3Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                )
            }
        }
        //endregion

        //region Button loading view
        AnimatedVisibility(
            visible = loadingState.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // This row uses the same minimum height as the label row, so the button keeps its size
            // while the two fade over each other.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(id = R.dimen.material_button_default_height)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(16.dp),
                    color = DesignSystemTheme.colors.textSecondary
                )
            }
        }
        //endregion
    }
}
