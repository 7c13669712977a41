/*
 * Wraps a fixed string in a span-builder lambda that returns it unchanged, so the builder can add
 * the trailing half of the copy.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

internal fun affirmButtonTextEnd(
  buttonTextEnd: String,
): @Composable DesignSystemSpan.Builder.() -> String {
  return { buttonTextEnd }
}
