/*
 * Wraps a list of performers for JSON serialization and Android Parcel transfer.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcelable
import com.galrotro.domain.common.model.performer.Performer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The generated Parcel and serializer code covers only the performers property, so Performer must
 * support both formats.
 */
@Parcelize
@Serializable
data class BarcodePerformersResponse(
    val performers: List<Performer>
) : Parcelable
