/*
 * Immutable record of an id, label and optional icon and key, both Parcelable and
 * kotlinx-serializable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations generate their code from the four constructor properties, so adding a property
 * changes both formats.
 */
@Parcelize
@Serializable
public data class PillSection(
    public val id: Long,
    public val label: String,
    public val icon: String?,
    public val key: String?,
) : Parcelable
