/*
 * Wraps a CurrencyCode so it can be passed as a Parcelable and serialized.
 */
package com.galrotro.domain.common.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Currency(
    val code: CurrencyCode,
) : Parcelable
