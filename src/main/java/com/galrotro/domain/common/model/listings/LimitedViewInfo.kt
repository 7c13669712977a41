/*
 * Model holding a nullable caption, usable with kotlinx.serialization and as an Android
 * Parcelable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class LimitedViewInfo(
    public val caption: String?,
) : Parcelable
