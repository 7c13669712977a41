package com.galrotro.listingdetail.view.compose

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.eldarix.android.Affirm
import com.galrotro.listingdetail.view.listingDetailShimmer
import com.galrotro.listingdetail.presentation.props.ListingDetailAffirmProps

public object ListingDetailAffirmComposables {
    @Composable
    public fun AffirmPromotionText(
        props: ListingDetailAffirmProps,
        modifier: Modifier,
    ) {
        // State relative to "affirm" token within localized text
        val affirmToken = stringResource(id = R.string.affirm)
        // Swapping the localized word for a fixed marker lets the split below work in any
        // language. Keyed only on promo text.
        val tokenReplacedText = remember((props as? ListingDetailAffirmProps.Displayed)?.promoText) {
            mutableStateOf(
                (props as? ListingDetailAffirmProps.Displayed)
                    ?.promoText
                    .orEmpty()
                    .replace(affirmToken, AFFIRM_PROMO_MESSAGE_REPLACEMENT_TOKEN),
            )
        }

        // Fall back to the default messaging when there is no promo text
        val promoMessage = tokenReplacedText.value
            .takeIf(String::isNotBlank)
            ?: stringResource(id = R.string.listing_detail_affirm_default_messaging, AFFIRM_PROMO_MESSAGE_REPLACEMENT_TOKEN)

        // Text before and after the token
        val anteString = promoMessage.indexOf(AFFIRM_PROMO_MESSAGE_REPLACEMENT_TOKEN).let {
            // A missing marker gives an empty prefix, matching substringAfter's empty default, so
            // nothing is shown. Example: "Pay with [affirm-token] today" splits into "Pay with "
            // and " today".
            if (it == -1) "" else promoMessage.substring(0, it)
        }
        // Only the first marker splits. Any later ones stay in the suffix as literal text.
        val postString = promoMessage.substringAfter(AFFIRM_PROMO_MESSAGE_REPLACEMENT_TOKEN, "")

        val activity = LocalActivity.current
        val promoRequestData = (props as? ListingDetailAffirmProps.Displayed)?.promoRequestData

        // show shimmer over text and link content to indicate loading state
        if (anteString.isNotEmpty() || postString.isNotEmpty()) {
            // Skipped when the message is exactly the marker, since both parts are then empty.
            DesignSystemText(
                modifier = modifier.listingDetailShimmer(props is ListingDetailAffirmProps.Loading),
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2) {
                    // Build annotated string for link segments
                    AffirmTokenContent(
                        affirmToken = affirmToken,
                        activity = activity,
                        promoRequestData = promoRequestData,
                        anteString = anteString,
                        postString = postString,
                    )
                },
                color = DesignSystemTypography.Color.Primary,
            )
        }
    }
    /**
     * The promo line: the text before the token, the localized "affirm" word as a link, then the
     * text after it. The link opens the promotion only when there is an activity and request data,
     * so it does nothing while Loading.
     */
    @Composable
    private fun DesignSystemSpan.Builder.AffirmTokenContent(
        affirmToken: String,
        activity: Activity?,
        promoRequestData: Affirm.PromoRequestData?,
        anteString: String,
        postString: String,
    ) {
        append(anteString)
        hyperlink(
            action = {
                if (activity != null && promoRequestData != null) {
                    Affirm.onPromotionClick(activity, promoRequestData, true)
                }
            },
        ) { affirmToken }
        append(postString)
    }

    /**
     * Placeholder for the localized "affirm" word. The default messaging resource takes it as its
     * format argument, so both paths split on the same marker.
     */
    private const val AFFIRM_PROMO_MESSAGE_REPLACEMENT_TOKEN = "[affirm-token]"
}
