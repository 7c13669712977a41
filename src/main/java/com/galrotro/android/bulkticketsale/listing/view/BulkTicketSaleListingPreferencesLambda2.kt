/*
 * Holds a composable lambda that draws the ic_19 icon, labelled with the listing preference title
 * string as its content description.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal val preferencesLambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_19),
        contentDescription = stringResource(id = R.string.listing_preference_title)
    )
}
