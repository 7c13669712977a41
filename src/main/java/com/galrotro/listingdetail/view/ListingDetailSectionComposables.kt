package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Empty ColumnScope lambda, so this preview adds no children.
 */
private val previewSection: @Composable ColumnScope.() -> Unit = {}
