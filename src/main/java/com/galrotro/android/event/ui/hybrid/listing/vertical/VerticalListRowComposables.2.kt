/*
 * Private composables that render VerticalListRowTag and VerticalListRowTagStack with fixed sample
 * models inside SgPreview. The single-tag functions differ only in value and isAccessible, and the
 * stack functions each pass a two-item list. Every model is built inline, so no state is shared
 * between the functions.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Single-tag case pairing an empty value with isAccessible false.
 */
@Composable
private fun ObstructedTag() {
    SgPreview {
        VerticalListRowTag(
            model = VerticalListRowModel(
                value = "",
                isAccessible = false,
            )
        )
    }
}

@Composable
private fun AccessibleTag() {
    SgPreview {
        VerticalListRowTag(
            model = VerticalListRowModel(
                value = "On Top Of",
                isAccessible = true,
            )
        )
    }
}

/**
 * Stack case where both models have isAccessible false, the opposite of the all-accessible stack
 * below.
 */
@Composable
private fun MultipleTags() {
    SgPreview {
        VerticalListRowTagStack(
            models = listOf(
                VerticalListRowModel(
                    value = "Obstructed",
                    isAccessible = false,
                ),
                VerticalListRowModel(
                    value = "Side View",
                    isAccessible = false,
                ),
            )
        )
    }
}
/**
 * Here the first value is longer than the second and both are accessible, so the stack's layout
 * can be viewed with an uneven first tag.
 */
@Composable
private fun MultipleTagsWithLongFirstTag() {
    SgPreview {
        VerticalListRowTagStack(
            models = listOf(
                VerticalListRowModel(
                    value = "Next To Each Other",
                    isAccessible = true,
                ),
                VerticalListRowModel(
                    value = "Side",
                    isAccessible = true,
                ),
            )
        )
    }
}
