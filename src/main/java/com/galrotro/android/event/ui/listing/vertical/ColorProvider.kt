package com.galrotro.android.event.ui.listing.vertical

import android.content.Context

/**
 * Resolves a color (an ARGB int) against a context, so the theme decides the final value.
 */
typealias ColorProvider = (context: Context) -> Int
