/*
 * One user-generated asset for a gallery, with its seat position and row type, Parcelable and
 * Serializable for passing between components; metadata defaults to null.
 */
package com.galrotro.listingdetail.presentation.props

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class UgcAssetGalleryItem(
    public val url: String,
    public val assetUuid: String,
    public val row: String,
    public val seatStart: String,
    public val seatEnd: String,
    public val rowType: AssetGalleryRowType,
    public val metadata: UgcEventMetadata? = null,
) : Parcelable
