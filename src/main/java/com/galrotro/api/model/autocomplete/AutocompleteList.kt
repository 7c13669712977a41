/*
 * Carries one list suggestion from an autocomplete response, decoded by kotlinx.serialization and
 * parcelable so it can travel in Android bundles.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.ImageSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class AutocompleteList(
    var name: String?,
    var score: Double?,
    @SerialName("list_resource")
    var listResource: ListResource?,
    @SerialName("related_list_resource")
    var relatedListsResource: ListResource?,
    @Serializable(with = ImageSerializer::class)
    var images: Image?,
    @SerialName("image")
    var imageUrl: String?
) : Parcelable
