/*
 * Holds the optional title and markdown body that RemediationText renders.
 */
package com.galrotro.android.event.presales

data class RemediationTextProps(
    val title: String?,
    val body: String?,
)
