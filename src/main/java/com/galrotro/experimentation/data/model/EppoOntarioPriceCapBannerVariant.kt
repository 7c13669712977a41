/*
 * Serializable variant payload holding a single enabled flag for the banner.
 */
package com.galrotro.experimentation.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EppoOntarioPriceCapBannerVariant(val enabled: Boolean) : EppoVariant
