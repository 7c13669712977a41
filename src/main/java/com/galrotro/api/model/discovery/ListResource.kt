/*
 * Describes where a discovery list loads its items: a resource path plus arguments read through a
 * dedicated serializer.
 */
package com.galrotro.api.model.discovery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are optional: a missing path stays null and missing arguments become a default
 * instance.
 */
@Parcelize
@Serializable
data class ListResource(
    @SerialName("resource_path")
    var resourcePath: String? = null,
    @Serializable(with = ListResourceArgumentsSerializer::class)
    var arguments: ListResourceArguments? = ListResourceArguments(),
) : Parcelable
