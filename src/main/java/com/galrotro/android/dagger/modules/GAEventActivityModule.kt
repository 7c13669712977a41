/*
 * Holds the given Event and the requiresAttribution flag as read-only properties.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.domain.common.model.event.Event

class GAEventActivityModule(
    val event: Event,
    val requiresAttribution: Boolean
)
