package com.galrotro.checkout.view

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.EaseInBack
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.toThemeColor
import com.galrotro.android.design.compose.component.text.toThemeTypestyle
import com.galrotro.android.payment.util.SdkCardUtils
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.R
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

object PaymentMethodHeaderComposables {

    /**
     * Header used for adding a payment method. Below the title it shows only an error line, and
     * nothing when there is no error.
     */
    @Composable
    internal fun AddPaymentMethodHeader(error: PaymentMethodsLineItemProps.Error) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon is sized to the Text3 line height so it matches a line of body text.
            GenericPaymentMethodHeaderTopHalf(
                titleText = stringResource(R.string.checkout_add_payment_method_header_title),
                icon = {
                    Icon(
                        modifier = Modifier
                            .size(DesignSystemTypography.Style.Text3.toThemeTypestyle().textStyle.lineHeight.value.dp)
                            .align(Alignment.CenterStart)
                            .testTag("payment_methods_header_image_add_card"),
                        imageVector = Icons.Outlined.AddCircleOutline,
                        tint = DesignSystemTypography.Color.Secondary.toThemeColor(),
                        contentDescription = null
                    )
                },
            )

            // The 48 dp start padding matches the title's start padding, so the error line lines
            // up under the title.
            Row(
                modifier = Modifier
                    .padding(
                        start = 48.dp,
                        end = dimensionResource(id = R.dimen.default_item_padding)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                GenericPaymentMethodsHeaderBottomHalf(
                    error = error,
                    noError = {}
                )
            }
        }
    }

    /**
     * The icon and the title share one Box. The title's 48 dp start padding leaves room for the
     * icon, which positions itself through `BoxScope`.
     */
    @Composable
    fun GenericPaymentMethodHeaderTopHalf(titleText: String, icon: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = Modifier.padding(end = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon is drawn first, so the title is drawn above it where they overlap.
            icon.invoke(this)
            DesignSystemText(
                modifier = Modifier
                    .padding(
                        start = 48.dp,
                        end = 8.dp
                    )
                    .testTag("payment_methods_header_label_top"),
                text = titleText,
                style = DesignSystemTypography.Style.Text2Strong,
            )
        }
    }

    @Composable
    internal fun GenericPaymentMethodsHeaderBottomHalf(error: PaymentMethodsLineItemProps.Error, noError: @Composable () -> Unit) {
        // With no error, the caller's slot decides what appears under the title. That may be
        // nothing.
        if (error is PaymentMethodsLineItemProps.Error.None) {
            noError.invoke()
        } else {
            val msg = when (error) {
                is PaymentMethodsLineItemProps.Error.ApiDeliveredError -> error.msg
                is PaymentMethodsLineItemProps.Error.Hardcoded -> stringResource(
                    id = when (error) {
                        // This `when` is an expression with no else branch. A new `Hardcoded` case
                        // will not compile until it is mapped to a string here.
                        PaymentMethodsLineItemProps.Error.ProblemDeletingCard -> R.string.payment_methods_problem_deleting_card
                        PaymentMethodsLineItemProps.Error.ProblemLoadingCards -> R.string.payment_methods_problem_loading_cards
                        PaymentMethodsLineItemProps.Error.ProblemSettingCardDefault -> R.string.payment_methods_problem_setting_card_default
                    }
                )
                // `None` is already handled by the outer check. This branch only keeps the `when`
                // exhaustive.
                PaymentMethodsLineItemProps.Error.None -> ""
            }
            // Every non-None error is shown in the critical colour beneath the title.
            DesignSystemText(
                modifier = Modifier.testTag("payment_methods_header_label_bottom"),
                text = msg,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Critical,
            )
        }
    }

    @Composable
    internal fun PaymentMethodLineItemHeader(
        modifier: Modifier = Modifier,
        headerState: PaymentMethodsLineItemProps.PaymentMethodSelectionHeaderState,
    ) {
        Column(
            modifier = modifier.wrapContentWidth(Alignment.Start),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the selection is the animation key. AnimatedContentTransform picks the
            // transition from the header's error and the selection change.
            AnimatedContent(
                targetState = headerState.selection,
                transitionSpec = { AnimatedContentTransform(headerState).invoke(this) },
                content = { selection ->
                    PaymentMethodLineItemHeaderContent(headerState).invoke(this, selection)
                }
            )
        }
    }

    @Composable
    internal fun PaymentMethodsLineItem(props: PaymentMethodsLineItemProps.Initialized) {
        // This uses `remember`, not `rememberSaveable`, so the expanded state is lost on
        // configuration change.
        val isExpanded = remember { mutableStateOf(false) }

        // allows animating a rotation forwards and backwards
        val chevronRotation = animateFloatAsState(
            targetValue = if (isExpanded.value) 180f else 0f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessMediumLow,
            )
        )

        val headerRowHeight: MutableState<Dp> = remember { mutableStateOf(0.dp) }

        // This is false only for `OnAddCard`. In that mode a tap opens the add-payment flow
        // instead of toggling the list.
        val isExpandable = props.header.selection !is PaymentMethodSelectionProps.OnAddCard

        // holds the latest payment method delivered to the add payment method launcher
        val result: MutableState<PaymentMethod?> = remember { mutableStateOf(null) }

        val launcher = rememberLauncherForActivityResult(
            contract = props.addPaymentMethodActivityResultContract,
            onResult = LauncherResultHandler(result),
        )

        // Restarts each time a new result is stored, and hands it to the line item's actions.
        LaunchedEffect(result.value) {
            notifyPaymentMethodAdded(props, result)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // header
            BoxWithConstraints {
                PaymentMethodHeaderContent(
                    onHeaderClick = HeaderClickAction(isExpandable, launcher, props, isExpanded),
                    headerRowHeight = headerRowHeight,
                    props = props,
                    isExpandable = isExpandable,
                    chevronRotation = chevronRotation,
                )
            }

            AnimatedVisibility(
                visible = isExpanded.value,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // Picking an option collapses the list again.
                PaymentMethodDropdownContent(props, isExpanded)
            }
        }
    }

    /**
     * Headers for the Affirm selection. A brand colour is shared by the icon and the link text.
     */
    object Affirm {

        @Composable
        internal fun AffirmPaymentMethodSelectedHeader(error: PaymentMethodsLineItemProps.Error) {
            Column(
                modifier = Modifier.testTag("payment_methods_affirm_header"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GenericPaymentMethodHeaderTopHalf(
                    titleText = stringResource(
                        id = if (error is PaymentMethodsLineItemProps.Error.None) {
                            R.string.payment_method_affirm
                        } else {
                            R.string.payment_methods_error
                        }
                    ),
                    icon = {
                        Icon(
                            modifier = Modifier
                                .size(DesignSystemTypography.Style.Text3.toThemeTypestyle().textStyle.lineHeight.value.dp)
                                .align(Alignment.CenterStart)
                                .testTag("payment_methods_header_image_affirm"),
                            painter = painterResource(id = R.drawable.icon_affirm_payment),
                            tint = Color(0xFF5A4AE3),
                            contentDescription = null
                        )
                    },
                )

                Row(
                    modifier = Modifier
                        .padding(
                            start = 48.dp,
                            end = dimensionResource(id = R.dimen.default_item_padding)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no error, the Affirm description and its "learn more" text appear under
                    // the title.
                    GenericPaymentMethodsHeaderBottomHalf(
                        error = error,
                        noError = { NoError() },
                    )
                }
            }
        }

        @Composable
        fun NoError() {
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(
                    typestyle = DesignSystemTypography.Style.Text3,
                ) {
                    append(stringResource(id = R.string.payment_method_affirm_description))
                    // A single space keeps the description and the link text apart.
                    append(" ")
                    // Only the text inside this block is underlined and recoloured; text appended
                    // after it keeps the plain style.
                    withStyle(
                        SpanStyle(
                            color = Color(0xFF5A4AE3),
                            textDecoration = TextDecoration.Underline,
                            fontFamily = DesignSystemTypography.Style.Text3.toThemeTypestyle().textStyle.fontFamily
                        )
                    ) {
                        append(stringResource(id = R.string.payment_method_affirm_learn_more))
                    }
                },
                color = DesignSystemTypography.Color.Tertiary,
            )
        }
    }

    /**
     * Headers for a selected card. The top half names the card and the bottom half shows either an
     * error or the 3DS status line.
     */
    object Card {
        @Composable
        internal fun CardPaymentMethodSelectedHeader(
            selection: PaymentMethodSelectionProps.Card,
            error: PaymentMethodsLineItemProps.Error,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CardPaymentMethodsHeaderTop(selection)

                Row(
                    modifier = Modifier
                        .padding(
                            start = 48.dp,
                            end = dimensionResource(id = R.dimen.default_item_padding)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no error, the cardholder's name appears under the title.
                    GenericPaymentMethodsHeaderBottomHalf(
                        error = error,
                        noError = { CardSelectionContent(selection).invoke() }
                    )
                }
            }
        }

        @Composable
        internal fun CardPaymentMethodsHeaderTop(card: PaymentMethodSelectionProps.Card) {
            // The card type name and the last four digits are formatted into the header text
            // resource.
            GenericPaymentMethodHeaderTopHalf(
                titleText = stringResource(
                    id = R.string.payment_method_header_text,
                    stringResource(SdkCardUtils.getCardTypeStringResource(card.type)),
                    card.lastFour
                ),
                icon = {
                    Icon(
                        modifier = Modifier
                            .size(DesignSystemTypography.Style.Text3.toThemeTypestyle().textStyle.lineHeight.value.dp)
                            .align(Alignment.CenterStart)
                            .testTag("payment_methods_header_image_card"),
                        imageVector = Icons.Outlined.CreditCard,
                        tint = DesignSystemTypography.Color.Secondary.toThemeColor(),
                        contentDescription = null
                    )
                },
            )
        }
    }

    object GPay {
        @Composable
        internal fun GPaySelectedHeader(error: PaymentMethodsLineItemProps.Error) {
            Column(
                modifier = Modifier.testTag("payment_methods_gpay_header"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GenericPaymentMethodHeaderTopHalf(
                    titleText = stringResource(id = R.string.payment_method_gpay),
                    icon = {
                        Icon(
                            modifier = Modifier
                                .size(DesignSystemTypography.Style.Text3.toThemeTypestyle().textStyle.lineHeight.value.dp)
                                .align(Alignment.CenterStart)
                                .testTag("payment_methods_header_image_gpay"),
                            imageVector = ImageVector.vectorResource(id = R.drawable.icon_google_pay_small),
                            tint = Color.Unspecified,
                            contentDescription = null
                        )
                    },
                )

                Row(
                    modifier = Modifier
                        .padding(
                            start = 48.dp,
                            end = dimensionResource(id = R.dimen.default_item_padding)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Google Pay has no secondary line. Only an error adds text under the title.
                    GenericPaymentMethodsHeaderBottomHalf(
                        error = error,
                        noError = {},
                    )
                }
            }
        }
    }
}
