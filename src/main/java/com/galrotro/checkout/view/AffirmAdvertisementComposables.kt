/*
 * Shows an Affirm promotion as a checkout line item. AffirmAdvertisementCheckoutLineItem decides
 * from the payment-method and ad props whether the block appears, then hands the message state and
 * click callback to AffirmAdvertisement. AffirmAdvertisement draws the favicon and headline, and
 * for an Initiated message it adds AffirmLineItemOfferText. That composable turns a default or
 * fetched message into text on either side of AFFIRM_TOKEN, draws the logo inline where the token
 * was, and ends with a "learn more" label that is either a hyperlink or plain underlined text.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.checkout.R
import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState
import com.galrotro.checkout.presentation.props.AffirmAdProps
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

// Placeholder marking where the Affirm logo is drawn inside the promo text
private const val AFFIRM_TOKEN = "[affirm-token]"

/**
 * Holds no state of its own: every composable here gets its state and callbacks as parameters.
 */
object AffirmAdvertisementComposables {
    @Composable
    internal fun AffirmAdvertisementCheckoutLineItem(
        props: CheckoutProps.Initialized
    ) {
        // True only when the payment props are Initialized, affirmState is eligible, Affirm is not
        // the current selection, and the ad props and their message state are both Initiated. If
        // the payment props are not Initialized or Affirm is ineligible, the result is null, and
        // `== true` turns that into false.
        val showAffirmAds = (props.paymentMethodProps.let {
            if (it is PaymentMethodsLineItemProps.Initialized && it.affirmState?.isEligible == true) {
                it.header.selection !is PaymentMethodSelectionProps.Affirm && props.affirmAdProps.let { affirmAdProps ->
                    affirmAdProps is AffirmAdProps.Initiated && affirmAdProps.messageState is AffirmMessageState.Initiated
                }
            } else {
                null
            }
        } == true)

        // Expands the line item in and shrinks it out when showAffirmAds changes, so it does not
        // appear or vanish abruptly.
        AnimatedVisibility(
            visible = showAffirmAds,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                (props.affirmAdProps as? AffirmAdProps.Initiated)?.let {
                    // A null messageState skips the advertisement, but the divider below is still
                    // drawn.
                    it.messageState?.let { state ->
                        AffirmAdvertisement(
                            messageState = state,
                            onLearnMoreClicked = it.onLearnMoreClicked
                        )
                    }
                }

                // Separates this block from the next checkout line item, using the same padding as
                // the other line items.
                Divider(
                    modifier = Modifier.padding(checkoutLineItemPadding)
                )
            }
        }
    }

    @Composable
    fun AffirmAdvertisement(
        messageState: AffirmMessageState,
        onLearnMoreClicked: () -> Unit
    ) {
        // The click target covers the whole width, so a tap anywhere calls onLearnMoreClicked. For
        // this reason the nested offer text gets enableHyperLink = false and an empty callback,
        // which shows "learn more" only as an underlined label.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onLearnMoreClicked() }
                .padding(checkoutLineItemPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sizes the row from its children's intrinsic height, so the weighted offer text
            // inside the column fills a bounded height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 24dp icon is pushed down 2dp to line up with the headline, and its 23dp end
                // padding sets the gap before the text column.
                Icon(
                    painter = painterResource(id = R.drawable.ic_affirm_favicon),
                    contentDescription = stringResource(id = R.string.affirm),
                    modifier = Modifier
                        .padding(top = 2.dp, end = 23.dp)
                        .size(24.dp),
                    tint = colorResource(id = R.color.affirm_blue)
                )
                // weight(1f) gives the text column all the width left after the icon.
                // animateContentSize smooths the height change when the offer text appears or
                // changes length.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .animateContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The headline is drawn for every message state, including ones that show no
                    // offer text.
                    DesignSystemText(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = stringResource(id = R.string.first_lines_affirm_checkout),
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary
                    )

                    (messageState as? AffirmMessageState.Initiated)?.let { initiated ->
                        AffirmLineItemOfferText(
                            modifier = Modifier.weight(1f),
                            promoTextArrangement = Arrangement.Start,
                            textAlign = TextAlign.Start,
                            messageState = initiated,
                            enableHyperLink = false,
                            onLearnMoreClicked = {}
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun AffirmLineItemOfferText(
        modifier: Modifier = Modifier,
        promoTextArrangement: Arrangement.Horizontal = Arrangement.Center,
        textAlign: TextAlign = TextAlign.Center,
        messageState: AffirmMessageState.Initiated,
        enableHyperLink: Boolean,
        onLearnMoreClicked: () -> Unit
    ) {
        // The same brand string is used to find the brand word in a fetched message and as the
        // logo's accessibility text.
        val affirmString = stringResource(id = R.string.affirm)
        // Default formats the promo resource with the token as its argument and adds a trailing
        // space. FetchedMessage replaces every occurrence of the brand word with the token. For
        // example, "Pay monthly with Affirm" becomes "Pay monthly with [affirm-token]".
        val text = when (messageState) {
            AffirmMessageState.Initiated.Default ->
                stringResource(id = R.string.affirm_promo_text, AFFIRM_TOKEN) + " "
            is AffirmMessageState.Initiated.FetchedMessage ->
                messageState.message.replace(affirmString, AFFIRM_TOKEN)
        }

        // An empty missing-delimiter value means a text without the token yields two empty
        // strings. With several tokens, the split happens at the first one, so the end part still
        // contains the later tokens as literal text.
        val userFacingStart = text.substringBefore(AFFIRM_TOKEN, "")
        val userFacingEnd = text.substringAfter(AFFIRM_TOKEN, "")

        // Nothing is drawn when both sides are empty, which happens when the token is absent or
        // the text is exactly the token.
        if (userFacingStart.isNotEmpty() || userFacingEnd.isNotEmpty()) {
            Row(
                modifier = modifier,
                horizontalArrangement = promoTextArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DesignSystemText(
                    text = buildDesignSystemAnnotatedText(
                        typestyle = DesignSystemTypography.Style.Text4
                    ) {
                        // The placeholder and the logo are sized from the Text4 font size, so the
                        // logo scales with the surrounding text.
                        val fontSize = DesignSystemTheme.typography.text4.textStyle.fontSize

                        normal { userFacingStart }
                        // Reserves an inline slot 2.7 font sizes wide and 1em tall; a 14sp font
                        // gives 37.8sp. Screen readers read the brand word in place of the image.
                        inlineComposable(
                            accessibilityText = affirmString,
                            width = fontSize * 2.7,
                            height = 1.em,
                            alignment = PlaceholderVerticalAlign.Center
                        ) {
                            val density = LocalDensity.current

                            // The logo is sized at 1.25 font sizes and shifted up by 0.15 font
                            // sizes. At 16sp that is 20sp, raised by 2.4sp, so it sits centred
                            // against the text.
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_affirm_favicon),
                                contentDescription = affirmString,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .size(with(density) { fontSize.times(1.25).toDp() })
                                    .offset(y = with(density) { fontSize.times(-0.15).toDp() }),
                            )
                        }
                        // A period and a space always follow the end text, placed before the
                        // "learn more" label.
                        normal { "$userFacingEnd." + " " }
                        // With hyperlink enabled, only the label invokes onLearnMoreClicked.
                        // Without it, the label is plain underlined text, and any tap handling
                        // comes from an enclosing clickable.
                        if (enableHyperLink) {
                            hyperlink(action = { onLearnMoreClicked() }) {
                                stringResource(id = R.string.learn_more)
                            }
                        } else {
                            underlined {
                                stringResource(id = R.string.learn_more)
                            }
                        }
                    },
                    color = DesignSystemTypography.Color.Tertiary,
                    textAlign = textAlign
                )
            }
        }
    }
}

@Composable
private fun AffirmAdPreview() {
    SgPreview {
    }
}
