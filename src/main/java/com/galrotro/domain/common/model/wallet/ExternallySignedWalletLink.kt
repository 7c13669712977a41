package com.galrotro.domain.common.model.wallet

import kotlinx.serialization.Serializable

/**
 * The link may be null, so callers must handle its absence.
 */
@Serializable
data class ExternallySignedWalletLink(
    /** The signed wallet link. */
    val link: String?,
)
