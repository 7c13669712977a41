/*
 * Draws a search bar: a reset button next to a text field. The caller owns the text, passing it in
 * as searchText and receiving edits through searchTextChange. SearchBar lays out the row and, for
 * the config-listings flow only, adds top spacing and a divider below it. SearchField is a bare
 * single-line field styled from the design theme, and its Search key hides the soft keyboard.
 */
package com.galrotro.android.locationpicker.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

object LocationSearchBarComposables {

    @Composable
    fun SearchBar(
        searchText: String,
        searchTextChange: (String) -> Unit,
        resetSearchText: () -> Unit,
        isSearchBarForConfigListingsFlow: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            // The top padding applies only in the config-listings flow. Otherwise the empty
            // Modifier leaves the chain unchanged, so the row sits flush at the top.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (isSearchBarForConfigListingsFlow) Modifier.padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard) else Modifier),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping the button calls resetSearchText. Clearing the text is left to the
                // caller, who must pass the new searchText back down.
                IconButton(
                    modifier = Modifier.padding(start = 8.dp),
                    onClick = resetSearchText,
                    content = {},
                )

                // weight(1f) gives the field all the width the button leaves over. Because the
                // field is single-line, long text scrolls inside it instead of widening the row.
                SearchField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    value = searchText,
                    onValueChange = searchTextChange,
                )
            }

            // Shown under the same condition as the extra top padding, with standard vertical
            // spacing above and below and a 20dp start inset.
            if (isSearchBarForConfigListingsFlow) {
                DesignSystemDivider(
                    modifier = Modifier.padding(start = 20.dp),
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                )
            }
        }
    }

    @Composable
    fun SearchField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
    ) {
        // Remembered so the same interaction source survives recomposition. Creating a new one on
        // each pass would drop the interactions it has tracked.
        val interactionSource = remember { MutableInteractionSource() }
        val focused = interactionSource.collectIsFocusedAsState()
        // This can be null when no software keyboard controller is available, which is why
        // onSearch uses a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current

        // Uses the theme's text3 style recoloured with the primary text colour, so typed text
        // follows the design system.
        val textStyle = DesignSystemTheme.typography.text3.textStyle.copy(
            color = DesignSystemTheme.colors.textPrimary,
        )

        // A controlled field: it shows value and reports edits through onValueChange, so the
        // visible text changes only after the caller passes the new value back. The Search action
        // only hides the keyboard. The decoration box draws just the inner field, so there is no
        // placeholder or border.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search,
            ),
            keyboardActions = KeyboardActions(
                onSearch = { keyboardController?.hide() },
            ),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(DesignSystemTheme.colors.palette.brandPrimary),
            decorationBox = @Composable { innerTextField ->
                innerTextField()
            },
        )
    }
}
