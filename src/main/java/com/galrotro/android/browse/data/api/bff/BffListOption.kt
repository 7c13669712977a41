package com.galrotro.android.browse.data.api.bff

import com.galrotro.domain.common.model.ApiEnum
import kotlinx.serialization.Serializable

/**
 * Options a BFF list allows, read from `allowed_options`; unrecognized values decode as UNKNOWN.
 */
@Serializable(with = BffListOptionSerializer::class)
internal enum class BffListOption(override val apiValue: String) : ApiEnum<BffListOption> {
    DATE_TIME("datetime_filter"),
    LOCATION("location_filter"),
    LOGIN_REQUIRED("login_required"),
    UNKNOWN("unknown"),
}
