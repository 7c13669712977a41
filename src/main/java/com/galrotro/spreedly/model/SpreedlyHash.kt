/*
 * Serializable wrapper around one optional hash object, which defaults to null.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

@Serializable
data class SpreedlyHash(var hash: SpreedlyHashHash? = null)
