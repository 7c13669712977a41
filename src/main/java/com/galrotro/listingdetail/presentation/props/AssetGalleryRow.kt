/*
 * Holds one gallery row (its layout type, its items and a string identifier) and can be both
 * parceled and serialized.
 */
package com.galrotro.listingdetail.presentation.props

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The reducer's packRows builds these rows: a FULL_WIDTH row holds one item and a HALF_WIDTH row
 * holds two, with identifiers such as "prefix_row_3".
 */
@Parcelize
@Serializable
data class AssetGalleryRow(
    val rowType: AssetGalleryRowType,
    val items: ImmutableList<AssetGalleryItem>,
    val rowId: String,
) : Parcelable
