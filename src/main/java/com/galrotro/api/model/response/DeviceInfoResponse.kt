/*
 * A serializable, parcelable response whose single field defaults to zero when absent.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class DeviceInfoResponse(var ignored: Int = 0) : Parcelable
