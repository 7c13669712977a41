/*
 * Holds a composable lambda, with no receiver, that draws the ic_32 icon with the
 * listing_casino_chip string as its content description.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal val priceCardLambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_32),
        contentDescription = stringResource(id = R.string.listing_casino_chip),
    )
}
