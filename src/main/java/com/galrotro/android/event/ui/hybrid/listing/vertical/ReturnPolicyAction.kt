/*
 * A click handler that does nothing, passed to the return-policy preview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal val ReturnPolicyAction: () -> Unit = {}
