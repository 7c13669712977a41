/*
 * Holds the sale returned in a response together with its metadata; both may be null.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketplaceSaleResponse(
    @JvmField var meta: Meta?,
    @JvmField var sale: Sale?,
) : Parcelable
