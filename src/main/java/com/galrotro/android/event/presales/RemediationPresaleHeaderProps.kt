/*
 * Holds the title text that RemediationPresaleHeader shows as a heading.
 */
package com.galrotro.android.event.presales

data class RemediationPresaleHeaderProps(
    val title: String
)
