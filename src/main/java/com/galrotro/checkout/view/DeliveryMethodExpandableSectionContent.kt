/*
 * An internal column-scoped composable that emits nothing, so the expandable section shows no
 * content.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@get:Composable
internal val DeliveryMethodExpandableSectionContent: @Composable ColumnScope.() -> Unit
  get() = @Composable {
    // no-op
  }
