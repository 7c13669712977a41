/*
 * Models a response holding meta data and pre-transfer info, either of which may be null; it can
 * be decoded by kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PreTransferInfoResponse(
    @JvmField
    var meta: Meta?,
    @SerialName("pretransfer_info")
    @JvmField
    var preTransferInfo: PreTransferInfo?,
) : Parcelable
