/*
 * Sealed Parcelable root type whose implementors must live in this package and module.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public sealed interface ListRowMarketIntel : Parcelable
