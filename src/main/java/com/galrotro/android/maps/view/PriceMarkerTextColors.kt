/*
 * Chooses a price marker's text color as a hex string from its primary and secondary flags,
 * reading color resources through ContextCompat and converting them with colorIntToHexString.
 */
package com.galrotro.android.maps.view

import android.content.Context
import com.galrotro.android.R

import androidx.core.content.ContextCompat

object PriceMarkerTextColors {
    fun getTextColor(context: Context, isPrimary: Boolean, isSecondary: Boolean): String {
        return when {
            // Both flags set gives a fixed hex literal without reading any resource; this branch
            // must stay first, or the single-flag branches would match it.
            isPrimary && isSecondary -> {
                "#92B681"
            }

            isPrimary -> colorIntToHexString(
                ContextCompat.getColor(context, R.color.td_deep_blue)
            )

            isSecondary -> colorIntToHexString(
                ContextCompat.getColor(context, R.color.td_olivia)
            )

            else -> colorIntToHexString(
                ContextCompat.getColor(context, R.color.td_black)
            )
        }
    }
}
