/*
 * Stateless placeholder that vertical section items with an unrecognized `type` decode into.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data object BffVerticalSectionItemUnknown : BffVerticalSectionItem
