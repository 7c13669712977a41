/*
 * Renders an Affirm promotional sentence with the Affirm logo drawn inline where the brand name
 * appeared, followed by a tappable learn-more link. Promo text comes from Displayed props, or from
 * a default string resource when blank or absent. It is split around a token into the text before
 * the logo and the text after it. The link calls Affirm.onPromotionClick only when both the
 * hosting Activity and the request data exist. Loading props show the default text with a shimmer.
 */
package com.galrotro.listingdetail.view

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.em
import com.eldarix.android.Affirm
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.listingdetail.presentation.props.ListingDetailAffirmProps

object ListingDetailAffirmComposables {
    @Composable
    public fun AffirmPromotionText(props: ListingDetailAffirmProps, modifier: Modifier = Modifier) {
        val affirmIcon = stringResource(R.string.affirm)

        // The Affirm brand name in the promo text is swapped for a token so the logo can be drawn in its place.
        val rawPromoText = remember(key1 = (props as? ListingDetailAffirmProps.Displayed)?.promoText) {
            // Keyed on the promo text, so the replacement reruns only when that text changes;
            // non-Displayed props yield an empty string.
            mutableStateOf((props as? ListingDetailAffirmProps.Displayed)?.promoText.orEmpty().replace(oldValue = affirmIcon, newValue = AFFIRM_TOKEN))
        }

        // The default message is formatted with the token itself, so the split below still finds
        // it.
        val promoText = rawPromoText.value.ifBlank {
            stringResource(R.string.listing_detail_affirm_default_messaging, AFFIRM_TOKEN)
        }

        // With an empty missingDelimiterValue, text lacking the token gives two empty halves. Only
        // the first token splits, so "A [affirm-token] B" gives "A " and " B".
        val promoTextBeforeCta = promoText.substringBefore(AFFIRM_TOKEN, missingDelimiterValue = "")
        val promoTextFromCta = promoText.substringAfter(AFFIRM_TOKEN, missingDelimiterValue = "")

        // Null when not hosted in an Activity, which makes the link do nothing.
        val context = LocalContext.current as? Activity

        val request = (props as? ListingDetailAffirmProps.Displayed)?.promoRequestData

        // Nothing renders when both halves are empty, as when the token is missing or is the whole
        // text.
        if (promoTextBeforeCta.isNotEmpty() || promoTextFromCta.isNotEmpty()) {
            DesignSystemText(
                modifier = modifier.then(
                    other = Modifier.listingDetailShimmer(
                        shouldShimmer = props is ListingDetailAffirmProps.Loading,
                    )
                ),
                text = buildDesignSystemAnnotatedText(typestyle = DesignSystemTypography.Style.Text4) {
                    val typography = DesignSystemTheme.typography.text4
                    val textStyle = typography.textStyle

                    normal {
                        promoTextBeforeCta
                    }
                    // The inline placeholder is 2.7 times the font size wide and 1.3em tall,
                    // centred vertically.
                    inlineComposable(
                        affirmIcon,
                        textStyle.fontSize.times(2.7),
                        1.3.em,
                        PlaceholderVerticalAlign.Center,
                    ) {
                        // At a 16sp font, the logo is 20sp square and shifted up 2.4sp, converted
                        // to dp through the current density.
                        Image(
                            painter = painterResource(id = R.drawable.ic_affirm),
                            contentDescription = stringResource(R.string.affirm),
                            modifier = Modifier
                                .fillMaxSize()
                                .size(with(LocalDensity.current) { textStyle.fontSize.times(1.25).toDp() })
                                .offset(y = with(LocalDensity.current) { textStyle.fontSize.times(-0.15).toDp() })
                        )
                    }
                    normal {
                        promoTextFromCta
                    }

                    normal {
                        " "
                    }

                    hyperlink(
                        action = {
                            if (context != null && request != null) {
                                Affirm.onPromotionClick(
                                    context,
                                    request,
                                    true,
                                )
                            }
                        },
                    ) { stringResource(R.string.sg_learn_more) }
                },
                color = DesignSystemTypography.Color.Tertiary,
            )
        }
    }

    /**
     * The same constant drives the replacement, the default formatting and the split, so all three
     * stay in step.
     */
    private const val AFFIRM_TOKEN = "[affirm-token]"
}
