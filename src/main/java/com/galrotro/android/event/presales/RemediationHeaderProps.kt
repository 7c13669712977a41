/*
 * Holds the single image URL that RemediationHeader loads and shows.
 */
package com.galrotro.android.event.presales

data class RemediationHeaderProps(
    val imageUrl: String,
)
