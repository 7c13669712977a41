/*
 * Image-source singleton with no fields, which BffImageSourceSerializer selects for any wire type
 * it does not match.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data object BffImageSourceUnknown : BffImageSource
