/*
 * Holds one prompt record that kotlinx.serialization can decode and encode and that Android
 * components can pass to each other as a Parcelable.
 */
package com.galrotro.domain.common.model.prompt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id lacks a default, so decoding input without it fails, while the other fields become null
 * when absent.
 */
@Serializable
@Parcelize
data class Prompt(
    @JvmField
    val type: String? = null,
    @SerialName("data_type")
    @JvmField
    val dataType: String? = null,
    @SerialName("style_type")
    @JvmField
    val styleType: PromptStyleType? = null,
    @JvmField
    val data: PromptData? = null,
    @JvmField
    val id: String,
    @JvmField
    val meta: PromptMeta? = null,
) : Parcelable
