/*
 * Conditional modifier helpers apply the given block when the condition holds or the value is
 * non-null, and otherwise return the modifier unchanged.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

inline fun Modifier.ifTrue(condition: Boolean, crossinline function: @Composable Modifier.() -> Modifier): Modifier = composed {
    if (condition) function() else this
}

inline fun <reified T : Any> Modifier.ifNotNull(obj: T?, crossinline function: @Composable Modifier.(T) -> Modifier): Modifier = composed {
    if (obj != null) function(obj) else this
}
