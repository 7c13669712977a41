/*
 * Holds a support message and its categories; the JSON key for categories is "actions", not
 * "categories".
 */
package com.galrotro.android.support.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SupportInfo(
    @SerialName("actions")
    val categories: List<SupportCategoryAction>,
    val message: String,
) : Parcelable
