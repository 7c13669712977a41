/*
 * Returns a span-builder lambda that places the localized protection learn-more text inside the
 * builder's normal block.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

@Suppress("FunctionName")
internal fun TicketSaleLambda1(): @Composable DesignSystemSpan.Builder.() -> Unit =
    {
        normal {
            TicketSaleLambda1Content()
        }
    }
