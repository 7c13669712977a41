/*
 * Lists media asset kinds, each paired with the string the API uses for it. The type is serialized
 * through AssetTypeSerializer and parcelled by constant name, and it offers panorama and video
 * checks.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.NullableApiEnum

import kotlinx.serialization.Serializable

@Serializable(with = AssetTypeSerializer::class)
enum class AssetType (override val apiValue: String?) : Parcelable, NullableApiEnum<AssetType> {
    FLAT_IMAGE("flat"),
    HIGHLIGHT_FLAT_IMAGE("highlight_flat"),
    VIDEO("video"),
    HIGHLIGHT_VIDEO("highlight_video"),
    SPHERICAL_IMAGE("spherical"),
    HIGHLIGHT_PANO_IMAGE("highlight_pano"),
    /**
     * UNKNOWN is the only constant with a null apiValue.
     */
    UNKNOWN(null);

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcels the constant name rather than apiValue, so UNKNOWN round-trips even though its
        // apiValue is null.
        dest.writeString(name)
    }
    class Creator : Parcelable.Creator<AssetType> {
        /**
         * valueOf throws if the string is null or does not name a constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<AssetType?>(size)
    }
    /**
     * True only for SPHERICAL_IMAGE and HIGHLIGHT_PANO_IMAGE; plain FLAT_IMAGE is excluded.
     */
    val isPanoramaAsset: Boolean
        get() = this == SPHERICAL_IMAGE || this == HIGHLIGHT_PANO_IMAGE
    fun isVideoAsset(): Boolean = this == VIDEO || this == HIGHLIGHT_VIDEO

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetType> = Creator()
    }
}
