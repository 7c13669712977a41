/*
 * Placeholder section for unrecognised wire types; it carries no fields.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data object BffSectionUnknown : BffSection
