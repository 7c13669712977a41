/*
 * Serializable, parcelable pair of nullable identifiers whose fields are both mutable.
 */
package com.galrotro.domain.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Map(
    var id: String?,
    var retina_id: String?
) : Parcelable
