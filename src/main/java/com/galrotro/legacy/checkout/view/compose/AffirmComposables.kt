/*
 * Composables that show the Affirm payment option at checkout: a collapsible advertisement line
 * item, a checkout button, and a promo sentence with the brand drawn as an inline logo. The line
 * item subscribes to an RxJava stream of PurchaseOptionProps and feeds its AffirmPromoProps into
 * AffirmOfferText. AffirmStateCheckoutComposable pairs the button with the same offer text.
 * Learn-more taps reach onLearnMoreClicked only when promoData is present.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.legacy.checkout.presentation.AffirmPromoProps
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps
import io.reactivex.Observable

@Composable
fun AffirmCheckoutAdvertisementLineItem(
  state: Observable<PurchaseOptionProps>,
) {
  // Until the observable emits, the default props are rendered. Each emission recomposes the line
  // item.
  val props by state.subscribeAsState(PurchaseOptionProps.defaultProps)

  // The whole block, divider included, fades and collapses when hidePromo becomes true, rather
  // than vanishing at once.
  AnimatedVisibility(
    visible = !props.affirmPromoProps.hidePromo,
    enter = fadeIn() + expandVertically(),
    exit = fadeOut() + shrinkVertically(),
  ) {
    Column {
      Column(
        modifier = Modifier.fillMaxWidth().clickable(
          onClick = {
            with(props.affirmPromoProps) {
              // A tap with no promoData does nothing, because there is no data to hand to the
              // callback.
              promoData?.let {
                onLearnMoreClicked.invoke(it)
              }
            }
          },
        ).padding(listingDetailLineItemPadding),
      ) {

        // IntrinsicSize.Min sets the row height to the tallest child's minimum height, so the icon
        // and the text column share one height.
        Row(
          modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          Icon(
            painter = painterResource(id = R.drawable.ic_lightning_affirm),
            contentDescription = stringResource(id = R.string.affirm_checkout_brand),
            modifier = Modifier.padding(top = 2.dp, end = 23.dp).size(24.dp),
            tint = colorResource(id = R.color.affirm_color),
          )

          // The text column takes all the width left after the fixed 24 dp icon and its 23 dp end
          // padding.
          Column(modifier = Modifier.weight(1f, fill = true)) {
            DesignSystemText(
              text = stringResource(R.string.product_affirm_get_it_now_card_title),
              modifier = Modifier.padding(bottom = 4.dp),
              style = DesignSystemTypography.Style.Text2Strong,
              color = DesignSystemTypography.Color.Primary,
            )
            // The whole column is already clickable, so the link is only underlined here. A
            // separate hyperlink would compete with the row's own click.
            AffirmOfferText(
              props = props.affirmPromoProps,
              promoTextArrangement = Arrangement.Start,
              textAlign = TextAlign.Start,
              enableHyperlink = false,
            )
          }
        }
      }
      // The divider sits outside the clickable column, so taps on it do not open learn-more.
      Divider(modifier = Modifier.padding(vertical = 16.dp), color = DesignSystemTheme.colors.divider)
    }
  }
}

@Composable
fun AffirmCheckoutCtaButton(
  isEnabled: Boolean,
  isListeningForClicks: Boolean,
  onClick: () -> Unit,
) {
  val buttonColor = Color(android.graphics.Color.parseColor("#4A4AF4"))
  PurchaseOptionsComposables.CheckoutButtonCtaRow(
    background = buttonColor,
    isEnabled = isEnabled,
    onClick = remember(isListeningForClicks, onClick) {
      {
        if (isListeningForClicks) onClick()
      }
    },
  ) {
    Icon(
      painter = painterResource(id = R.drawable.ic_lightning_affirm),
      contentDescription = stringResource(id = R.string.affirm_checkout_brand),
    )
  }
}

@Composable
fun AffirmOfferText(
  modifier: Modifier = Modifier,
  props: AffirmPromoProps,
  promoTextArrangement: Arrangement.Horizontal = Arrangement.Center,
  textAlign: TextAlign = TextAlign.Center,
  enableHyperlink: Boolean,
) {
  val affirmBrandName = stringResource(id = R.string.affirm_checkout_brand)
  // The masked text is kept in remembered state. If offerText later turns null, the last masked
  // value stays in use instead of being cleared.
  val withBrandMask = remember { mutableStateOf("") }
  props.offerText?.let {
    // Each occurrence of the brand name becomes a token, so the text can be split where the logo
    // goes.
    withBrandMask.value = it.replace("$affirmBrandName", "[affirm-token]")
  }

  // A blank or empty mask falls back to the localized "as low as" string, with the token passed in
  // as its argument.
  val text = withBrandMask.value.ifBlank { stringResource(R.string.affirm_checkout_as_low_as, "[affirm-token]") }
  // Splitting happens at the first token. The "" fallback means a text with no token yields two
  // empty halves. For example, "Pay monthly with [affirm-token]" gives "Pay monthly with " and "".
  val beforeToken = text.substringBefore("[affirm-token]", "")
  val afterToken = text.substringAfter("[affirm-token]", "")

  // When neither half has content, nothing is drawn at all, including the learn-more text.
  if (beforeToken.isNotEmpty() || afterToken.isNotEmpty()) {
    Row(
      modifier = modifier,
      horizontalArrangement = promoTextArrangement,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      DesignSystemText(
        text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text4) {
          // The inline sizes scale from the Text4 font size. At 12 sp, the placeholder is 32.4 sp
          // wide, the logo is 15 sp tall, and it is shifted up by 1.8 sp.
          val text4FontSize = DesignSystemTheme.typography.text4.textStyle.fontSize

          normal { beforeToken }

          // The brand name is drawn as an inline logo image
          inlineComposable(
            affirmBrandName,
            text4FontSize * 2.7,
            1.3f.em,
            PlaceholderVerticalAlign.Center,
          ) {
            // fillMaxSize comes first and fills the placeholder, so the later size call cannot
            // change the logo's measured size.
            Image(
              imageVector = ImageVector.vectorResource(id = R.drawable.ic_lightning_affirm),
              contentDescription = stringResource(id = R.string.affirm_checkout_brand),
              modifier = Modifier
                .fillMaxSize()
                .size(with(LocalDensity.current) { (text4FontSize * 1.25).toDp() })
                .offset(y = with(LocalDensity.current) { (text4FontSize * -0.15).toDp() }),
            )
          }

          normal { afterToken }
          // With a hyperlink, only the "learn more" span is tappable. It calls the same callback
          // as the line item, again only when promoData exists.
          if (enableHyperlink) {
            hyperlink({
              props.promoData?.let {
                props.onLearnMoreClicked.invoke(it)
              }
            }) {
              stringResource(R.string.product_affirm_learn_more)
            }
          } else {
            underlined { stringResource(R.string.product_affirm_learn_more) }
          }
        },
        color = DesignSystemTypography.Color.Tertiary,
        textAlign = textAlign,
      )
    }
  }
}

@Composable
fun AffirmStateCheckoutComposable(
  affirmButtonState: PurchaseOptionProps.ButtonState,
  props: AffirmPromoProps?,
  onCheckoutClick: () -> Unit,
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    // The button state supplies two separate flags. Enabled controls how the button looks, and
    // listening controls whether onCheckoutClick actually runs.
    AffirmCheckoutCtaButton(
      isEnabled = affirmButtonState.isEnabled,
      onClick = onCheckoutClick,
      isListeningForClicks = affirmButtonState.isListeningForClicks,
    )

    // The offer text appears only when promo props exist. In that case it is centered, padded
    // below the button, and uses a tappable learn-more link.
    props?.let {
      AffirmOfferText(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        props = props,
        enableHyperlink = true,
      )
    }
  }
}

@Preview
@Composable
private fun PreviewAffirmAd() {
  // The preview feeds a single emission of the default props, so it shows the line item in its
  // default state.
  SgPreview {
    AffirmCheckoutAdvertisementLineItem(state = Observable.just(PurchaseOptionProps.defaultProps))
  }
}
