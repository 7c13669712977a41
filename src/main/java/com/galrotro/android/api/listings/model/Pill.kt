/*
 * Models a labelled item with an id, an optional icon and attached data, which can be serialized
 * and parcelled.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class Pill(
    val id: Long,
    val label: String,
    val icon: String?,
    val data: PillData,
) : Parcelable
