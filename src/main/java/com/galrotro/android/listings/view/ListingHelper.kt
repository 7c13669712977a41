/*
 * Resolves a deal quality bucket to a color int by passing its mapped color resource, together
 * with the given context, to ContextCompat.getColor.
 */
package com.galrotro.android.listings.view

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.UiContext
import androidx.core.content.ContextCompat
import com.galrotro.domain.common.model.listings.DealQualityBucket

object ListingHelper {
    @ColorInt
    fun getDealQualityColor(@UiContext context: Context, bucket: DealQualityBucket): Int {
        return ContextCompat.getColor(context, bucket.colorRes())
    }
}
