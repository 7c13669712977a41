package com.galrotro.maps

import arrow.core.Option

/**
 * Both fields are Options, so an error may carry either kind, both or neither.
 */
data class AccessCodeError(
    val apiErrors: Option<CodesInternalErrors>,
    val httpErrors: Option<OtherError>
)
