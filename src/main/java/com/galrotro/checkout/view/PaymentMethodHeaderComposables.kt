/*
 * Renders the checkout payment-method line item: a header showing the current selection or an add
 * prompt, a chevron, and an expandable drop-down of methods. PaymentMethodsLineItem holds the
 * remembered state, which is the expanded flag, the chevron rotation and the latest add-payment
 * result. It passes props.header to PaymentMethodLineItemHeader, which animates to a different
 * per-type header whenever the selection changes. Each per-type header is built from two shared
 * pieces: GenericPaymentMethodHeaderTopHalf for the icon and title, and
 * GenericPaymentMethodsHeaderBottomHalf for either an error line or a type-specific detail line.
 */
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
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps.HeaderState

/**
 * Holds no state of its own; the nested objects group the selected-header composables by selection
 * type, and PaymentMethodLineItemHeader picks between them.
 */
object PaymentMethodHeaderComposables {

    @Composable
    internal fun AddPaymentMethodHeader(error: PaymentMethodsLineItemProps.Error) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon is sized to the raw number of the Text3 line height, read as dp, whatever
            // unit that line height had. A line height of 20 gives a 20.dp icon, and every header
            // icon in this object uses the same rule.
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

            // The 48.dp start padding matches the title's start padding in
            // GenericPaymentMethodHeaderTopHalf, so the second line sits under the title text
            // rather than under the icon.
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
     * Stacks the icon and title in one Box. The icon slot runs in the BoxScope so callers can
     * align it, and every caller here uses CenterStart. The title is padded 48.dp from the start
     * to leave room for the icon. The Box takes the size of its larger child, so the title
     * normally sets the height.
     */
    @Composable
    fun GenericPaymentMethodHeaderTopHalf(titleText: String, icon: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = Modifier.padding(end = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Invoking the slot with this makes the Box scope its receiver, which is what lets the
            // icon call align.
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

    /**
     * Picks the second header line. None hands off to the caller's noError slot, which may be
     * empty. Any other error becomes one Text3 line in the Critical colour: ApiDeliveredError
     * shows its message as delivered, and each Hardcoded case maps to a fixed string resource.
     */
    @Composable
    internal fun GenericPaymentMethodsHeaderBottomHalf(error: PaymentMethodsLineItemProps.Error, noError: @Composable () -> Unit) {
        if (error is PaymentMethodsLineItemProps.Error.None) {
            noError.invoke()
        } else {
            val msg = when (error) {
                is PaymentMethodsLineItemProps.Error.ApiDeliveredError -> error.msg
                is PaymentMethodsLineItemProps.Error.Hardcoded -> stringResource(
                    id = when (error) {
                        // This inner when lists the Hardcoded cases with no else, so adding a new
                        // Hardcoded error fails to compile until it gets a string here.
                        PaymentMethodsLineItemProps.Error.ProblemDeletingCard -> R.string.payment_methods_problem_deleting_card
                        PaymentMethodsLineItemProps.Error.ProblemLoadingCards -> R.string.payment_methods_problem_loading_cards
                        PaymentMethodsLineItemProps.Error.ProblemSettingCardDefault -> R.string.payment_methods_problem_setting_card_default
                    }
                )
                // The when is used as a value, so it must cover None. The if above has already
                // sent None to noError, so this empty string is never shown.
                PaymentMethodsLineItemProps.Error.None -> ""
            }
            DesignSystemText(
                modifier = Modifier.testTag("payment_methods_header_label_bottom"),
                text = msg,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Critical,
            )
        }
    }

    /**
     * The header animates on headerState.selection alone. A new header slides in only when the
     * selection value changes, while a change to error just recomposes the current header in
     * place.
     */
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
            // The spec reads headerState.state when each transition starts. Collapsed gives a slow
            // 650 ms slide: the new header rises from one full height below and the old one leaves
            // upward. Any other state gives a quick 150 ms slide in the opposite direction. For a
            // 40 px tall header while Collapsed, the incoming header starts at y = 40 and the
            // outgoing one ends at y = -40.
            AnimatedContent(
                targetState = headerState.selection,
                transitionSpec = {
                    val easing = if (headerState.state == HeaderState.Collapsed) {
                        // EaseOutBack overshoots the end before settling, and EaseInBack pulls
                        // back before it moves, so the slide has a small bounce either way.
                        EaseOutBack
                    } else {
                        EaseInBack
                    }

                    val duration = if (headerState.state == HeaderState.Collapsed) {
                        650
                    } else {
                        150
                    }

                    (slideInVertically(
                        animationSpec = tween(
                            durationMillis = duration,
                            easing = easing,
                        ),
                        initialOffsetY = { fullHeight ->
                            if (headerState.state == HeaderState.Collapsed) fullHeight else -fullHeight
                        }
                    ) togetherWith slideOutVertically(
                        animationSpec = tween(
                            durationMillis = duration,
                            easing = easing
                        ),
                        targetOffsetY = { fullHeight ->
                            if (headerState.state == HeaderState.Collapsed) -fullHeight else fullHeight
                        }
                    ))
                },
                content = { selection ->
                    when (selection) {
                        // None and OnAddCard render nothing, so switching to either of them slides
                        // the old header out with nothing in its place.
                        PaymentMethodSelectionProps.None, PaymentMethodSelectionProps.OnAddCard -> Unit
                        is PaymentMethodSelectionProps.Selected -> {
                            // A nested when over the Selected subtypes makes the compiler check
                            // that every selected type has a header.
                            when (selection) {
                                is PaymentMethodSelectionProps.Affirm -> Affirm.AffirmPaymentMethodSelectedHeader(
                                    error = headerState.error
                                )
                                is PaymentMethodSelectionProps.Card -> Card.CardPaymentMethodSelectedHeader(
                                    selection = selection,
                                    error = headerState.error
                                )
                                is PaymentMethodSelectionProps.GPay -> GPay.GPaySelectedHeader(
                                    error = headerState.error
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Draws the header row, the chevron and the expandable drop-down. A header click either
     * launches the add-payment activity, when the selection is OnAddCard, or reports the click and
     * toggles the drop-down.
     */
    @Composable
    internal fun PaymentMethodsLineItem(props: PaymentMethodsLineItemProps.Initialized) {
        // expanded uses remember rather than rememberSaveable, so it resets to false when the
        // activity is recreated.
        var expanded by remember { mutableStateOf(false) }

        // allows animating a rotation forwards and backwards
        val rotation = animateFloatAsState(
            targetValue = if (expanded) 180f else 0f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessMediumLow,
            )
        )

        var boxWithConstraintsWidth: Dp by remember { mutableStateOf(0.dp) }

        // True for every selection except OnAddCard. When it is false, onHeaderClick launches the
        // add-payment flow, and the header row skips its wrapContentWidth modifier.
        val headerOnClick = props.header.selection !is PaymentMethodSelectionProps.OnAddCard

        // holds the latest result delivered to the add payment method launcher
        val activityResult: MutableState<PaymentMethod?> = remember { mutableStateOf(null) }
        // Remembering the callback keyed on the holder keeps one lambda across recompositions. It
        // only writes the result into activityResult, and the LaunchedEffect below reacts to that
        // write.
        val activityResultCallback: (PaymentMethod?) -> Unit = remember(activityResult) {
            { result ->
                activityResult.value = result
            }
        }

        // The contract comes from props, so the activity it starts is defined outside this
        // composable. Its output type must be a nullable PaymentMethod to match the callback.
        val launcher = rememberLauncherForActivityResult(
            contract = props.addPaymentMethodActivityResultContract,
            onResult = activityResultCallback,
        )

        // This restarts each time a new result is stored. The added payment method, or null (a
        // cancel, and the initial value on first composition), goes to the line item's actions.
        LaunchedEffect(activityResult.value) {
            // Effect keys compare by equality, so a second cancel, or a result equal to the one
            // already stored, does not restart the effect and does not call
            // notifyPaymentMethodAdded again. The holder itself is passed, not its value.
            notifyPaymentMethodAdded(props, activityResult)
        }

        // The launch branch never touches expanded. In the other branch, postHeaderClick runs
        // before expanded flips, and disableLineItemExpansion suppresses only the flip, not the
        // report.
        val onHeaderClick: () -> Unit = {
            if (!headerOnClick) {
                // The contract takes the params the props supply as its input.
                launcher.launch(props.addPaymentMethodParams)
            } else {
                props.postHeaderClick()
                if (!props.disableLineItemExpansion) {
                    expanded = !expanded
                }
            }
        }

        // The header row and the drop-down are stacked, so expanding pushes the content below this
        // item down rather than drawing over it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // header
            BoxWithConstraints(
                content = {
                    boxWithConstraintsWidth = maxWidth
                    val density = LocalDensity.current
                    Row(
                        modifier = Modifier
                            .then(
                                if (headerOnClick) {
                                    // Added only when a click toggles the drop-down. fillMaxWidth,
                                    // later in the chain, still asks for the full width on offer.
                                    Modifier.wrapContentWidth(align = Alignment.Start)
                                } else {
                                    Modifier
                                }
                            )
                            .then(
                                if (props.header.state != HeaderState.Disabled) {
                                    // clickable comes before padding in the chain, so the padded
                                    // area is part of the touch target. A Disabled header gets no
                                    // click handling at all. A None selection keeps the modifier
                                    // but switches it off, so neither case can launch or toggle.
                                    Modifier.clickable(
                                        enabled = props.header.selection !is PaymentMethodSelectionProps.None,
                                        onClick = onHeaderClick,
                                    )
                                } else {
                                    Modifier
                                }
                            )
                            .padding(
                                start = 20.dp,
                                end = dimensionResource(id = R.dimen.default_item_padding)
                            )
                            .onGloballyPositioned {
                                // BoxWithConstraints gives us the max width of the parent. But we want
                                // the width of this item. So pull in the width from this child, which
                                // may be less than maxWidth and hence the parent
                                with(density) {
                                    // The density was captured during composition because
                                    // LocalDensity can only be read there, not inside this layout
                                    // callback.
                                    val widthDp = it.size.width.toDp()
                                    // Comparing first skips the state write when the measured
                                    // width has not changed.
                                    if (widthDp != boxWithConstraintsWidth) {
                                        boxWithConstraintsWidth = widthDp
                                    }
                                }
                            }
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the header all the width left after the chevron, so a
                        // long title wraps instead of pushing the chevron off the row.
                        PaymentMethodLineItemHeader(
                            modifier = Modifier.weight(1f),
                            headerState = props.header
                        )

                        // The chevron follows rotation: 0 degrees when collapsed and 180 when
                        // expanded, with a bounce from the medium-bouncy spring on each change.
                        ChevronIcon(
                            modifier = Modifier
                                .rotate(rotation.value)
                                .align(Alignment.CenterVertically)
                                .size(ChevronDefaults.ForwardChevronSize)
                                .testTag("payment_methods_header_expander_chevron"),
                            tint = when (props.header.state) {
                                // Every HeaderState is listed with no else, so a new state has to
                                // choose a chevron tint here before the code compiles.
                                HeaderState.Collapsed,
                                HeaderState.Expanded -> DesignSystemTypography.Color.Primary.toThemeColor()
                                HeaderState.Disabled -> DesignSystemTypography.Color.Disabled.toThemeColor()
                            },
                            shape = ChevronShape.Expand,
                        )
                    }
                }
            )

            // expandVertically and shrinkVertically animate the height, so the drop-down grows
            // down from the header. Picking an item sets expanded to false, which runs the shrink.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(),
                exit = shrinkVertically(),
                content = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // A Disabled header never shows the list. Its row has no click handler,
                        // and this check renders nothing even if expanded is still true from
                        // before the state changed.
                        if (props.header.state != HeaderState.Disabled) {
                            PaymentMethodDropDownComposables.PaymentMethodsDropDown(
                                props = props,
                                onSelected = { expanded = false },
                            )
                        }
                    }
                }
            )
        }
    }

    object Affirm {

        /**
         * The title switches to the generic error string whenever error is not None, while the
         * icon stays the same. The second line is NoError's description and link text when there
         * is no error, and the error message otherwise.
         */
        @Composable
        internal fun AffirmPaymentMethodSelectedHeader(error: PaymentMethodsLineItemProps.Error) {
            Column(
                modifier = Modifier.testTag("payment_methods_affirm_header"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon is a painter tinted with a fixed colour literal. The same literal
                // colours the link text in NoError, so the two change together.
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

                // This row centres its children vertically, unlike the add-payment and
                // GPaySelectedHeader rows, which align to the top.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 48.dp,
                            end = dimensionResource(id = R.dimen.default_item_padding)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    GenericPaymentMethodsHeaderBottomHalf(
                        error = error,
                        noError = { NoError() },
                    )
                }
            }
        }

        /**
         * Builds one Text3 string: the description, a single space, then the learn-more text in
         * the link colour with an underline. The span copies the Text3 font family, so the styled
         * part keeps the same typeface as the rest.
         */
        @Composable
        fun NoError() {
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(
                    typestyle = DesignSystemTypography.Style.Text3,
                ) {
                    append(stringResource(id = R.string.payment_method_affirm_description))
                    // The space is appended outside the styled block, so it is not underlined.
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

    object Card {
        /**
         * Combines the card title from CardPaymentMethodsHeaderTop with a second line. With no
         * error, that line animates between two security texts as selection.required3DS changes;
         * otherwise it shows the error.
         */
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
                    // The content is keyed on required3DS and cross-fades over 2000 ms, while
                    // SizeTransform animates the size change with the same timing. clip = false
                    // lets the content draw outside its bounds while the size animates.
                    GenericPaymentMethodsHeaderBottomHalf(
                        error = error,
                        noError = {
                            AnimatedContent(
                                targetState = selection.required3DS,
                                transitionSpec = {
                                    (
                                            fadeIn(
                                                animationSpec = tween(
                                                    durationMillis = 2000,
                                                    easing = EaseOutBack,
                                                )

                                            ) togetherWith fadeOut(
                                                animationSpec = tween(
                                                    durationMillis = 2000,
                                                    easing = EaseOutBack
                                                )
                                            )
                                            ) using SizeTransform(
                                        clip = false,
                                        sizeAnimationSpec = { _, _ ->
                                            tween(
                                                durationMillis = 2000,
                                                easing = EaseOutBack,
                                            )
                                        }
                                    )
                                },
                                label = ""
                            ) {
                                // The test tag and the inline content id follow the same flag:
                                // true gives "lock" with the secured label, false gives "shield"
                                // with the required-3DS label. appendInlineContent only reserves a
                                // placeholder, so the icon appears only if the text is rendered
                                // with an inline content entry of the same id.
                                DesignSystemText(
                                    modifier = Modifier
                                        .testTag(
                                            if (it) {
                                                "payment_methods_header_icon_lock"
                                            } else {
                                                "payment_methods_header_icon_shield"
                                            }
                                        ),
                                    text = buildDesignSystemAnnotatedText(
                                        typestyle = DesignSystemTypography.Style.Text3,
                                    ) {
                                        appendInlineContent(id = if (it) "lock" else "shield")
                                        // Two spaces separate the inline icon from the label.
                                        append("  ")
                                        if (it) {
                                            append(stringResource(R.string.payment_credit_card_secured_label))
                                        } else {
                                            append(stringResource(R.string.payment_credit_card_required_3ds))
                                        }
                                    },
                                    color = DesignSystemTypography.Color.Tertiary,
                                )
                            }
                        }
                    )
                }
            }
        }

        /**
         * The title format string takes two arguments: the card-type name, whose resource id
         * SdkCardUtils derives from card.type, and card.lastFour. For a card with lastFour "4242",
         * that value fills the second argument of payment_method_header_text.
         */
        @Composable
        internal fun CardPaymentMethodsHeaderTop(card: PaymentMethodSelectionProps.Card) {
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
        /**
         * Shows a fixed title and a vector icon tinted with Color.Unspecified, so the drawable
         * keeps its own colours instead of taking a tint. The bottom half has an empty noError
         * slot, so the second line exists only when there is an error.
         */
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
                    GenericPaymentMethodsHeaderBottomHalf(
                        error = error,
                        noError = {},
                    )
                }
            }
        }
    }
}
