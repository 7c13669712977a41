/*
 * Builds the performer header's lazy list. A leading item prints the current offset, the image
 * height and the total scroll, and the caller's content is appended after it.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal class PerformerHeaderLazyContent(
    private val content: LazyListScope.() -> Unit,
    private val imageHeightPx: Float,
    private val offsetHeightPx: MutableState<Float>,
    private val totalScroll: MutableState<Float>

) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        with(p1) {
            // The offset and total scroll are read from MutableState inside this item, so only
            // this item recomposes when they change. imageHeightPx stays fixed for the instance.
            item {
                DesignSystemText(
                    text = "offsetPx: ${offsetHeightPx.value.toInt()}",
                    style = DesignSystemTypography.Style.Heading4,
                )
                DesignSystemText(
                    text = "imageHeight: $imageHeightPx",
                    style = DesignSystemTypography.Style.Text1Strong,
                )

                DesignSystemText(
                    text = "totalScroll: ${totalScroll.value}",
                    style = DesignSystemTypography.Style.Text2,
                )
            }
            content()
        }
    }
}
