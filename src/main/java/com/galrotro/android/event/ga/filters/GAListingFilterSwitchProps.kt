/*
 * Input for the switch row; an empty body hides the body text and the link.
 */
package com.galrotro.android.event.ga.filters

data class GAListingFilterSwitchProps(
    val title: String,
    val body: String,
    val isChecked: Boolean,
    val allowMore: Boolean,
)
