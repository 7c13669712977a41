/*
 * Declares an empty marker interface with an unused type parameter Payload.
 */
package com.galrotro.android.localnotifications.core.model

interface UniqueWork<Payload>
