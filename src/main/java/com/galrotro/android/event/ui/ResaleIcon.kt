package com.galrotro.android.event.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.galrotro.android.R

/**
 * The resale mark drawn inline in the resale disclosure text, tinted like the text around it.
 */
internal object ResaleIcon {

    @Composable
    fun Icon(
        tint: Color,
        modifier: Modifier = Modifier,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_verified_resale),
            contentDescription = null,
            modifier = modifier,
            tint = tint,
        )
    }
}
