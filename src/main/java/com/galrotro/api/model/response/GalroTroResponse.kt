package com.galrotro.api.model.response

import android.os.Parcelable

/**
 * A response of the API that carries its [meta] (paging and the like) beside the data.
 */
interface GalroTroResponse<MetaType> : Parcelable {
    val meta: MetaType
}
