package com.galrotro.android.event.ga

import android.content.Context

/**
 * Resolves a display label against a context, so the label can come from string resources.
 */
typealias DisplayLabelProvider = (context: Context) -> String
