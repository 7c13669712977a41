package com.galrotro.android.browse.presentation

/**
 * Simple badge for browse cards. Converted from a domain Badge during BFF mapping.
 */
data class BrowseBadge(
  val text: String,
  val backgroundColor: String?,
  val foregroundColor: String?,
)
