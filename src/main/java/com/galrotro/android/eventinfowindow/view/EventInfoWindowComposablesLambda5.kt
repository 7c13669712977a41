/*
 * Provides the content block for a full-size box. The box fills the available space with a solid
 * background and passes every captured value, unchanged, to EventInfoWindowComposablesLambda7 as
 * its BoxWithConstraints content. The captured states and the nested scroll connection are only
 * handed on here, so any reading or writing of them happens inside that inner content.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps

internal class EventInfoWindowComposablesLambda5(
    val backgroundColor: Long,
    internal val toolbarState: EventInfoWindowToolbarState,
    val density: Density,
    val props: EventInfoWindowProps,
    val contentScrolledAmount: State<Float>,
    val maxScrimRatio: Float,
    val toolbarMinHeightDp: Float,
    val scrimColor: String,
    val updatedTextSize: MutableFloatState,
    val touchViewWidth: MutableFloatState,
    internal val nestedScrollConnection: ContentScreenNestedScrollConnection,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping,
        // skipToGroupEnd moves past this group's stored content, so the earlier output stays in
        // place.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }

        BoxWithConstraints(
            Modifier.background(Color(backgroundColor.toULong()), RectangleShape).fillMaxSize(),
            null,
            false,
            rememberComposableLambda(
                -1810696064,
                composer,
                EventInfoWindowComposablesLambda7(
                    backgroundColor,
                    toolbarState,
                    density,
                    props,
                    contentScrolledAmount,
                    maxScrimRatio,
                    toolbarMinHeightDp,
                    scrimColor,
                    updatedTextSize,
                    touchViewWidth,
                    nestedScrollConnection,
                ),
            ),
            composer,
            3072,
            6,
        )
    }
}
