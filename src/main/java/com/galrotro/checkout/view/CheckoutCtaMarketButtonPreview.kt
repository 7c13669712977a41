/*
 * Preview of the market checkout button that moves from in-flight to idle on its own. A remembered
 * countdown ticks down once per second, and the button reports in-flight while the count is above
 * one.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.galrotro.checkout.presentation.props.CtaPriceAndMarketProps
import com.galrotro.domain.common.model.venue.Venue
import java.math.BigDecimal
import kotlinx.coroutines.delay

internal object CheckoutCtaMarketButtonPreview {

    @Composable
    operator fun invoke() {
        // Starts at 5, so the in-flight phase lasts about four seconds (5→4→3→2→1) before the
        // button turns idle once the count reaches 1.
        var countdown by remember { mutableStateOf(5) }

        // Keyed on countdown, so each decrement cancels and relaunches this effect. In practice
        // each launch waits one second and decrements once, and nothing more runs once the count
        // reaches 0.
        LaunchedEffect(countdown) {
            while (countdown > 0) {
                delay(1000L)
                countdown--
            }
        }

        CheckoutCtaComposables.MarketCheckoutButton(
            prerequisites = CtaPriceAndMarketProps.Purchasable(
                Venue(),
                "GalroTro",
                BigDecimal.TEN,
            ),
            isInFlight = countdown > 1,
            isEnabled = true,
            onClick = {},
        )
    }
}
