/*
 * Draws a selectable checkout row. The row holds a radio indicator, caller content filling the
 * spare width, a check mark that fades in when the row is the default and, optionally, an overflow
 * menu. DropDownRadioRow and DropDownRadioRowWithOverflowMenu both delegate to
 * DropDownRadioRowPrivate; they differ in whether the menu icon shows and which callbacks pass
 * through. Tapping anywhere on the row calls onSelected, and the radio button has no click handler
 * of its own. The menu's open state is local to each row, and every menu item closes the menu
 * before running its action.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Top
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Preview
@Composable
private fun PreviewRadioRowWithoutOverflow() {
    SgPreview {
        CheckoutDropDownRadioRowComposables.DropDownRadioRow(
            id = "0",
            isSelected = true,
            onSelected = {},
            content = DropDownRadioRowBoxLabelTwo,
        )
    }
}

@Preview
@Composable
private fun PreviewRadioRow() {
    SgPreview {
        CheckoutDropDownRadioRowComposables.DropDownRadioRowWithOverflowMenu(
            id = "0",
            isSelected = true,
            onSelected = {},
            content = DropDownRadioRowBoxLabel,
        )
    }
}

object CheckoutDropDownRadioRowComposables {
    @Composable
    fun DropDownRadioButton(modifier: Modifier = Modifier, isSelected: Boolean) {
        // A fixed 48 dp slot keeps the row content at the same start whether or not the row is
        // selected; the 24 dp radio with 2 dp inner padding sits at the top-left of the slot.
        Box(
            modifier = modifier.width(48.dp),
            contentAlignment = TopStart
        ) {
            // With onClick = null the radio takes no input, so taps reach the row's clickable Box,
            // and the shown state comes only from the caller's isSelected.
            RadioButton(
                selected = isSelected,
                onClick = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(2.dp),
                colors = RadioButtonDefaults.colors(selectedColor = DesignSystemTheme.colors.iconPrimary)
            )
        }
    }

    @Composable
    fun DropDownRadioRow(
        modifier: Modifier = Modifier,
        id: String,
        isSelected: Boolean,
        onSelected: () -> Unit,
        content: @Composable() BoxScope.() -> Unit,
    ) {
        // No overflow icon is shown, so all three menu callbacks are null and isDefault keeps
        // false, which leaves the check mark fully transparent.
        DropDownRadioRowPrivate(
            modifier = modifier,
            id = id,
            isSelected = isSelected,
            showOverflowMenuIcon = false,
            onSelected = onSelected,
            onDefaulted = null,
            onDeleted = null,
            onEdited = null,
            content = content
        )
    }

    /**
     * The row lays out a padded Row with the radio, the weighted content, a 40 by 24 dp check-mark
     * slot and the optional menu. The menu callbacks are nullable, so each menu item appears only
     * when its callback is given.
     */
    @Composable
    fun DropDownRadioRowPrivate(
        modifier: Modifier = Modifier,
        id: String,
        isSelected: Boolean,
        showOverflowMenuIcon: Boolean,
        onSelected: () -> Unit,
        isDefault: Boolean = false,
        onDefaulted: (() -> Unit)?,
        onDeleted: (() -> Unit)?,
        onEdited: (() -> Unit)?,
        content: @Composable() BoxScope.() -> Unit,
    ) {
        // This state is remembered per row instance and not keyed on id, so it starts false on
        // first composition and survives recomposition.
        var showOverflow by remember { mutableStateOf(false) }
        Box(
            modifier = modifier.clickable {
                onSelected()
            },
            contentAlignment = TopStart
        ) {
            // animateContentSize animates size changes of the caller's content instead of letting
            // the row jump.
            Row(
                modifier = Modifier
                    .padding(checkoutLineItemPadding)
                    .animateContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Top
            ) {
                DropDownRadioButton(isSelected = isSelected)

                // Weight 1f with fill gives the content all the width that the radio slot,
                // check-mark slot and menu icon leave over.
                Box(
                    modifier = Modifier
                        .weight(weight = 1f, fill = true),
                    contentAlignment = TopStart
                ) {
                    content()
                }
                // The check-mark slot is laid out even when the row is not the default, so the
                // content width does not change when default status flips; only the icon's alpha
                // changes.
                Box(modifier = Modifier.size(40.dp, 24.dp), contentAlignment = TopStart) {
                    // The alpha animates between 0 and 1 when isDefault changes; going from
                    // not-default to default fades the icon in rather than showing it at once.
                    val opacity = animateFloatAsState(if (isDefault) 1f else 0f)

                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_mark_ada),
                        contentDescription = stringResource(id = R.string.credit_card_default_icon_ada),
                        tint = DesignSystemTheme.colors.iconSuccess,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center)
                            .alpha(opacity.value)
                    )
                }

                if (showOverflowMenuIcon) {
                    Box(
                        contentAlignment = TopStart,
                    ) {
                        // The test tag includes id, so id "0" gives user_card_overflow_tag_0 and a
                        // test can find one row's menu icon; tapping the icon opens the menu.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_payments_menu),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(24.dp)
                                .clickable { showOverflow = true }
                                .testTag(tag = "user_card_overflow_tag_$id"),
                            tint = DesignSystemTheme.colors.iconPrimary
                        )
                        // The menu opens and closes with showOverflow, and a tap outside calls
                        // onDismissRequest, which closes it.
                        DropdownMenu(
                            expanded = showOverflow,
                            onDismissRequest = { showOverflow = false }
                        ) {
                            if (showOverflow) {

                                // Each item clears showOverflow before calling its callback, so
                                // the menu is already closed when the callback runs.
                                if (onEdited != null) {
                                    DropdownMenuItem(
                                        onClick = {
                                            showOverflow = false
                                            onEdited()
                                        }
                                    ) {
                                        Text(text = stringResource(id = R.string.edit))
                                    }
                                }

                                if (onDeleted != null) {
                                    DropdownMenuItem(
                                        onClick = {
                                            showOverflow = false
                                            onDeleted()
                                        },
                                        modifier = Modifier.testTag(tag = "delete_menu_option_tag")
                                    ) {
                                        Text(text = stringResource(id = R.string.remove))
                                    }
                                }

                                // Set as default is offered only when the row is not already the
                                // default and an onDefaulted callback was passed; both conditions
                                // must hold.
                                if (!isDefault) {
                                    onDefaulted?.let { onDefault ->
                                        DropdownMenuItem(
                                            onClick = {
                                                showOverflow = false
                                                onDefault.invoke()
                                            }
                                        ) {
                                            Text(text = stringResource(id = R.string.set_as_default))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This public entry always shows the menu icon. If every callback is left null, the icon still
     * appears but opens a menu with no items.
     */
    @Composable
    fun DropDownRadioRowWithOverflowMenu(
        modifier: Modifier = Modifier,
        id: String,
        isSelected: Boolean,
        onSelected: () -> Unit,
        isDefault: Boolean = false,
        onDefaulted: (() -> Unit)? = null,
        onDeleted: (() -> Unit)? = null,
        onEdited: (() -> Unit)? = null,
        content: @Composable() BoxScope.() -> Unit,
    ) {
        DropDownRadioRowPrivate(
            modifier = modifier,
            id = id,
            isSelected = isSelected,
            showOverflowMenuIcon = true,
            onSelected = onSelected,
            isDefault = isDefault,
            onDefaulted = onDefaulted,
            onDeleted = onDeleted,
            onEdited = onEdited,
            content = content
        )
    }
}
