/*
 * Holds one aggregation bucket: a numeric key and its document count, serialized as doc_count;
 * both default to zero when absent.
 */
package com.galrotro.api.model.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AggregationItem(
    var key: Long = 0,
    @SerialName("doc_count") var docCount: Long = 0
) : Parcelable
