/*
 * Holds optional product fields, each null by default, in a parcelable data class that can be
 * passed between Android components.
 */
package com.galrotro.android.analytics

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Suppress("unused")
data class AnalyticsProduct(

    var id: String? = null,

    var name: String? = null,

    var category: String? = null,

    var brand: String? = null,

    var variant: String? = null,

    var quantity: Int? = null,

    var price: Double? = null
) : Parcelable
