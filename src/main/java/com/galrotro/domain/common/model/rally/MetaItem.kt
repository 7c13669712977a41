/*
 * Pairs a value with a label, either of which may be null, for JSON serialization and Android
 * parcelling.
 */
package com.galrotro.domain.common.model.rally

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class MetaItem(public val value: String?, public val label: String?) : Parcelable
