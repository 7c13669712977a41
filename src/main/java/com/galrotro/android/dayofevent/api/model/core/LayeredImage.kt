/*
 * One image layer, with a URL and a float z_index read from JSON.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LayeredImage(val url: String, @SerializedName("z_index") val zIndex: Float) : Parcelable
