package com.galrotro.android.adapters.discovery

/**
 * Fixed Epoxy model id for the discovery list's pagination footer.
 */
internal const val ID_PAGINATION_FOOTER = "pagination-footer"
