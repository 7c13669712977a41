/*
 * Draws the deal-score warning as an amber card with a row holding an icon and title, a line of
 * body text, and then two buttons of equal width. The title, body and button labels come from
 * localized string resources. The buttons forward taps to the optional callbacks in
 * DealScoreWarningProps.Shown. The composable holds no state of its own, so what it draws is fixed
 * by those resources, the literal colours and the props passed in.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.theme.SGShapeToken
import com.galrotro.android.compose.theme.SGSpacingToken
import com.galrotro.android.compose.theme.SGTypographyToken
import com.galrotro.android.sellactivitylist.presentation.props.DealScoreWarningProps

/**
 * Deal Score Warning composable - amber warning card for partner price too far below recommended
 */
object DealScoreWarningComposables {
    /**
     * Accepts only the Shown case, so a caller holding DealScoreWarningProps must branch on Hidden
     * and skip this call. Being internal, it can only be called from within this module.
     */
    @Composable
    internal fun DealScoreWarning(props: DealScoreWarningProps.Shown) {
        // Padding comes after fillMaxWidth in the chain, so Space8 acts as an outer margin around
        // the card rather than as inner spacing.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SGSpacingToken.Space8),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFFDF6EC)  // Light amber background
            ),
            shape = RoundedCornerShape(SGShapeToken.CornerRadius20),
        ) {
            // Horizontal and vertical padding are both Space16, which gives the content an equal
            // inset on all four sides.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = SGSpacingToken.Space16,
                        vertical = SGSpacingToken.Space16,
                    ),
            ) {
                // Header row with icon and title
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is sized at 16.dp and tinted with a literal colour instead of a
                    // theme token, so theme changes do not reach it.
                    Icon(
                        painter = UIFR.drawable.warning_icon_16,
                        contentDescription = "Warning icon",
                        tint = Color(0xFFB87204),
                        modifier = Modifier.size(16.dp)
                    )

                    // This gap between the icon and the title is a literal 8.dp, not an
                    // SGSpacingToken value.
                    Spacer(modifier = Modifier.width(8.dp))

                    // The title colour literal is repeated in the body text below, so the two must
                    // be changed together to stay matched.
                    Text(
                        text = DataFR.string.partner_price_too_far_below_recommended_warning_title.getLocalizedString(),
                        style = SGTypographyToken.H4Bold,
                        color = Color(0xFF7A4B00),  // Dark orange text
                    )
                }

                Spacer(modifier = Modifier.height(SGSpacingToken.Space8))

                Text(
                    text = DataFR.string.partner_price_too_far_below_recommended_warning_body.getLocalizedString(),
                    style = SGTypographyToken.SmallRegular,
                    color = Color(0xFF7A4B00),
                )

                // Uses the same Space8 gap as above the body, so the header, body and buttons stay
                // evenly spaced.
                Spacer(modifier = Modifier.height(SGSpacingToken.Space8))

                // Buttons row - full width
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(SGSpacingToken.Space8)
                ) {
                    // The safe call turns a tap into a no-op when onTrySmartPricing is null, but
                    // the button stays enabled. Both buttons use weight(1f), so they split
                    // whatever width is left after the Space8 gap equally.
                    Button(
                        onClick = { props.onTrySmartPricing?.invoke() },
                        modifier = Modifier
                            .weight(1f)
                            .height(40.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = SDSColor.SurfacePrimaryDefault,
                            contentColor = SDSColor.OnSurfacePrimaryDefault,
                        )
                    ) {
                        Text(
                            text = DataFR.string.partner_manage_listing_deal_score_warning_try_smart_pricing.getLocalizedString(),
                            style = SGTypographyToken.Txt16Bold
                        )
                    }

                    // Styled the same as the smart-pricing button, so the two differ only in label
                    // and callback. A null onEditPrice likewise leaves a tap with no effect.
                    Button(
                        onClick = { props.onEditPrice?.invoke() },
                        modifier = Modifier
                            .weight(1f)
                            .height(40.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = SDSColor.SurfacePrimaryDefault,
                            contentColor = SDSColor.OnSurfacePrimaryDefault,
                        )
                    ) {
                        Text(
                            text = DataFR.string.partner_manage_listing_deal_score_warning_edit_price.getLocalizedString(),
                            style = SGTypographyToken.Txt16Bold
                    )
                }
            }
            }
        }
    }
}
