/*
 * Composable with a BoxScope receiver that places the payment reward image, untinted and 24 dp
 * square, in the box's top-start corner.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The align modifier comes from the BoxScope receiver, so this lambda can only be placed inside a
 * Box. Unlike the icon variants, Image applies no tint.
 */
val topHalfImage: @Composable (BoxScope.() -> Unit) = {
    Image(
        painter = painterResource(id = R.drawable.image_payment_reward),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .align(Alignment.TopStart)
    )
}
