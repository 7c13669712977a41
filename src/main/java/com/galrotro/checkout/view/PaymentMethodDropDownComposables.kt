/*
 * Builds the checkout payment-method picker and its design-time previews. PaymentMethodsDropDown
 * reads the current selection and eligibility from the props, then stacks an Affirm row, a Google
 * Pay row, one row per saved card and an add-card button between two dividers. Every choice calls
 * the caller's onSelected before the matching props action. Card rows use a radio row with an
 * overflow menu, while the Google Pay row and the previews share SingleRowDropDownLineItem. The
 * add-card button launches the props' activity contract, and the result comes back through a state
 * value and a keyed effect.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.ui.utilities.getContentDescription
import com.galrotro.android.ui.utilities.toCardDrawableResId
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.checkout.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Preview(showBackground = true)
@Composable
private fun CardLineItemPreview() {
    SgPreview {
        PreviewPaymentMethodLineItem(
            SimpleCategory.Card,
            brand = "Visa",
            lastFour = "4242",
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GPayItemPreview() {
    SgPreview {
        PreviewPaymentMethodLineItem(
            SimpleCategory.GPay,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AffirmLineItemPreview() {
    SgPreview {
        PreviewPaymentMethodLineItem(
            SimpleCategory.Affirm,
            trailing = {
                DesignSystemText(
                    text = "Enroll in pay in installments",
                    style = DesignSystemTypography.Style.Text5,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        )
    }
}

// Kinds of payment method that the line item previews above show
private enum class SimpleCategory { Card, GPay, Affirm }

// Preview-only row: the category's icon, its name (or the card's brand and last four digits), then
// any trailing content under it
@Composable
private fun PreviewPaymentMethodLineItem(
    category: SimpleCategory,
    brand: String? = null,
    lastFour: String? = null,
    trailing: @Composable () -> Unit = {},
) {
    // Previews pass isSelected = false and an empty click handler, so they only show layout.
    PaymentMethodDropDownComposables.SingleRowDropDownLineItem(
        isSelected = false,
        testTag = category.name,
        onItemSelected = {},
        iconRes = when (category) {
            // The preview passes no card type, so the icon is whatever toCardDrawableResId returns
            // for a null type.
            SimpleCategory.Card -> (null as PaymentMethodCardType?).toCardDrawableResId()
            SimpleCategory.GPay -> R.drawable.abi_gpay_wide
            SimpleCategory.Affirm -> R.drawable.icon_affirm_payment
        },
    ) {
        Column {
            // Brand and last four are joined with a space: "Visa" and "4242" give "Visa 4242", and
            // when both are null the category name, such as "GPay", is shown.
            DesignSystemText(
                text = listOfNotNull(brand, lastFour).joinToString(" ").ifEmpty { category.name },
                style = DesignSystemTypography.Style.Text2,
            )
            // Trailing content sits under the name; the Affirm preview uses it for the
            // installments line.
            trailing()
        }
    }
}

object PaymentMethodDropDownComposables {

    /**
     * Lists the payment choices for checkout and reports a choice through onSelected followed by
     * the matching props action.
     */
    @Composable
    internal fun PaymentMethodsDropDown(
        props: PaymentMethodsLineItemProps.Initialized,
        onSelected: () -> Unit
    ) {

        // Read once per composition; it decides which rows are hidden and which card row is
        // checked.
        val selectedPaymentMethod = props.header.selection

        // animateContentSize animates the column's height as rows appear or disappear.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape
                )
                .animateContentSize()
        ) {

            Divider(modifier = Modifier.padding(checkoutLineItemPadding))

            // The Affirm row shows only while Affirm is eligible and not the current selection.
            // Once Affirm is chosen, the row shrinks away, so it is never drawn as selected.
            AnimatedVisibility(
                visible = props.affirmState.isEligible && selectedPaymentMethod !is PaymentMethodSelectionProps.Affirm,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                AffirmLineItem(
                    onAffirmSelected = {
                        onSelected()
                        props.actions.onSelectAffirmForCheckout()
                    }
                )
            }

            val isGPayEligible = props.gPayState.isEligible
            val isGPaySelected = selectedPaymentMethod is PaymentMethodSelectionProps.GPay

            // Google Pay follows the same eligible-and-not-selected rule but has no
            // AnimatedVisibility. The row appears and disappears at once, and only the column's
            // height change is animated.
            if (isGPayEligible && !isGPaySelected) {
                GPayLineItem(
                    onGPaySelected = {
                        onSelected()
                        props.actions.onSelectGooglePayForCheckout()
                    }
                )
            }

            // Null when the selection is Affirm, Google Pay or anything else that is not a card,
            // so no card row is checked.
            val selectedCard = selectedPaymentMethod as? PaymentMethodSelectionProps.Card

            (props.cards).forEach { card ->
                CardLineItem(
                    card = card,
                    isSelected = selectedCard?.uuid == card.uuid,
                    onCardSelected = { selected ->
                        if (selectedCard?.uuid != selected.uuid) {
                            // Reached only when the tapped card's uuid differs from the selected
                            // card's, so tapping the card that is already checked fires neither
                            // callback.
                            onSelected()
                            props.actions.onSelectCardForCheckout(card)
                        }
                    },
                    onChosenAsDefault = props.actions.onChangeDefaultCard,
                    onDeleteCard = props.actions.onDeleteCard
                )
            }

            // Holds the add-card button, pinned bottom-end inside 16dp horizontal and 8dp vertical
            // padding.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // Keeps the latest result of the add-payment activity across recompositions; it
                // starts as null.
                val useNewPaymentCard = remember { mutableStateOf<PaymentMethod?>(null) }

                // The contract comes from props, and each result is written into
                // useNewPaymentCard, which restarts the effect below.
                val launcher = rememberLauncherForActivityResult(
                    contract = props.addPaymentMethodActivityResultContract,
                    onResult = {
                        useNewPaymentCard.value = it
                    }
                )

                // Keyed on the stored result, so the effect runs once on first composition with
                // null, then again whenever a result differs from the previous one. An equal
                // result arriving twice does not call onPaymentMethodAdded again.
                LaunchedEffect(useNewPaymentCard.value) {
                    props.actions.onPaymentMethodAdded(useNewPaymentCard.value)
                }

                // A click launches the contract with props.addPaymentMethodParams; the result
                // returns through the launcher's onResult.
                DesignSystemTextButton(
                    style = DesignSystemButtonStyle.Secondary,
                    text = stringResource(id = R.string.payment_method_dropdown_add_card_button_text),
                    modifier = Modifier.align(Alignment.BottomEnd),
                    onClick = { launcher.launch(props.addPaymentMethodParams) }
                )
            }

            // Closing divider, matching the one at the top of the column.
            Divider(modifier = Modifier.padding(checkoutLineItemPadding))
        }
    }

    /**
     * Always passes isSelected = false, because PaymentMethodsDropDown hides this row while Affirm
     * is the selection.
     */
    @Composable
    fun AffirmLineItem(
        onAffirmSelected: () -> Unit
    ) {
        CheckoutDropDownRadioRowComposables.DropDownRadioRow(
            modifier = Modifier.testTag("payment_methods_affirm_line_item"),
            id = "todo",
            isSelected = false,
            onSelected = onAffirmSelected,
            content = {
                DesignSystemText(
                    text = "Buy now pay later.",
                    style = DesignSystemTypography.Style.Text2,
                )
            }
        )
    }

    /**
     * Also always unselected, since the dropdown hides it while Google Pay is selected. No
     * description is passed, so the icon gets no content description.
     */
    @Composable
    fun GPayLineItem(
        onGPaySelected: () -> Unit,
    ) {
        SingleRowDropDownLineItem(
            isSelected = false,
            testTag = "payment_methods_gpay_line_item",
            onItemSelected = { onGPaySelected() },
            iconRes = R.drawable.abi_gpay_wide
        ) {
            DesignSystemText(
                text = "Pay with Google Pay",
                style = DesignSystemTypography.Style.Text2,
            )
        }
    }

    /**
     * One saved card as a radio row with an overflow menu. Select, make-default and delete each
     * call back with this row's card, and the default flag comes from card.isDefault.
     */
    @Composable
    internal fun CardLineItem(
        card: PaymentMethodSelectionProps.Card,
        isSelected: Boolean = false,
        onCardSelected: (PaymentMethodSelectionProps.Card) -> Unit,
        onChosenAsDefault: (PaymentMethodSelectionProps.Card) -> Unit,
        onDeleteCard: (PaymentMethodSelectionProps.Card) -> Unit,
    ) {
        // The test tag appends "_user_card_line_item" to the uuid, so a card with uuid "abc" is
        // tagged "abc_user_card_line_item".
        CheckoutDropDownRadioRowComposables.DropDownRadioRowWithOverflowMenu(
            modifier = Modifier.testTag(card.uuid + "_user_card_line_item"),
            id = card.uuid,
            isSelected = isSelected,
            onSelected = { onCardSelected(card) },
            isDefault = card.isDefault,
            onDefaulted = { onChosenAsDefault(card) },
            onDeleted = { onDeleteCard(card) },
            null,
            content = {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both the icon and its spoken description are derived from the card type.
                    DropDownLineItemIcon(
                        iconRes = card.type.toCardDrawableResId(),
                        contentDescription = card.type.getContentDescription(),
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The last four digits fill the string template that forms the row's main
                        // line.
                        DesignSystemText(
                            text = stringResource(
                                id = R.string.payment_method_item_last_four_digits_text_template,
                                card.lastFour
                            ),
                            style = DesignSystemTypography.Style.Text2,
                        )

                        // The expiry pattern comes from string resources, so its text can differ
                        // per locale.
                        val dateFormatPattern = stringResource(id = R.string.payment_card_expiration_date_format)

                        // remember has no keys, so the SimpleDateFormat is built on this row's
                        // first composition and reused on later recompositions.
                        val dateFormat = remember {
                            mutableStateOf(
                                SimpleDateFormat(
                                    dateFormatPattern,
                                    Locale.getDefault()
                                )
                            )
                        }

                        // The day is pinned to 1 so a short month cannot roll over; month and
                        // year are overwritten, the time keeps the current value, and only the
                        // formatted pattern is shown. The date is computed again only when the
                        // card's expiry changes.
                        val date = remember(card.expMonth, card.expYear) {
                            // Calendar months are zero-based, so expMonth 3 with expYear 2027 sets
                            // MONTH to 2, which is March 2027.
                            Calendar.getInstance().apply {
                                set(Calendar.DAY_OF_MONTH, 1)
                                set(Calendar.MONTH, card.expMonth - 1)
                                set(Calendar.YEAR, card.expYear)
                            }.time
                                .let {
                                    mutableStateOf(it)
                                }
                        }

                        // Formatted on every recomposition from the remembered format and date;
                        // only the pattern's fields appear in the result.
                        val expirationDate = dateFormat.value.format(date.value)

                        // The second line holds the cardholder's first and last name plus the
                        // formatted expiry, in smaller secondary text.
                        DesignSystemText(
                            text = stringResource(
                                id = R.string.payment_method_item_name_and_expiration_text,
                                card.firstName,
                                card.lastName,
                                expirationDate
                            ),
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Secondary,
                        )
                    }
                }
            }
        )
    }

    /**
     * Draws a payment icon as a 20 by 16 dp image inside a 24dp-high box, with 12dp of space
     * before the content that follows. A null description leaves the image without one.
     */
    @Composable
    fun DropDownLineItemIcon(
        @DrawableRes iconRes: Int,
        @StringRes contentDescription: Int?,
    ) {
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier
                .padding(end = 12.dp)
                .height(24.dp),
        ) {
            // FillWidth scales the drawable to the 20dp width and keeps its aspect ratio inside
            // the 16dp height.
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription?.let { stringResource(it) },
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.size(width = 20.dp, height = 16.dp),
            )
        }
    }

    /**
     * A single-line selectable row made of a radio indicator, an icon and caller content, used by
     * the Google Pay row and the previews.
     */
    @Composable
    fun SingleRowDropDownLineItem(
        isSelected: Boolean,
        testTag: String,
        modifier: Modifier = Modifier,
        onItemSelected: () -> Unit,
        @DrawableRes iconRes: Int,
        @StringRes description: Int? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // clickable comes before padding, so the whole padded row takes taps, and the test tag is
        // applied to the row itself.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .clickable { onItemSelected() }
                .padding(checkoutLineItemPadding)
                .testTag(testTag)
        ) {

            // The radio button only mirrors isSelected; taps are handled by the row's clickable.
            CheckoutDropDownRadioRowComposables.DropDownRadioButton(isSelected = isSelected)
            DropDownLineItemIcon(iconRes = iconRes, contentDescription = description)

            content()
        }
    }
}
