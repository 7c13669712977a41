/*
 * Holds the label and selected flag that one quantity pill renders.
 */
package com.galrotro.android.event.ga.filters

data class GATicketQuantityCircleProps(
    val text: String,
    val selected: Boolean,
)
