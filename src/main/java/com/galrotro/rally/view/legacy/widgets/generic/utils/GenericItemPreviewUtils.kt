/*
 * Holds fixed sample generic-content items for previews: a full row with an image, title and
 * subtext, and two compact rows. The compact rows come from one factory, so they differ only in
 * their image URL.
 */
package com.galrotro.rally.view.legacy.widgets.generic.utils

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemRow
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemImage.Image

object GenericItemPreviewUtils {

    private val headline = GenericContent.Item.ItemGeneric.ItemString(
        GenericContent.Type.HEADLINE,
        "",
        false,
        null,
        "Compact row headline",
    )

    /**
     * Built through createCompactRow, which reads no object state, so it can be declared before
     * that function.
     */
    val compactRow = createCompactRow(
        image = "https://placehold.co/60x60/f7f6f6/6d6e71.png?text=1"
    )

    /**
     * Unlike the compact rows, this ROW item carries a subtext list alongside its single primary
     * title.
     */
    val row = GenericContent.Item.ItemGeneric.ItemRow(
        GenericContent.Type.ROW,
        "",
        false,
        GenericContent.Item.ItemGeneric.ItemRow.RowData(
            null,
            Image(
                "Accessibility text",
                "https://maps.example/map_configs/82?width=180&height=180&section=328&hide_labels=1&disable_zoom=1&context=false&blue=1",
                null,
                null,
            ),
            listOf(
                ItemRow.RowData.Title("This is the primary title")
            ),
            listOf(
                ItemRow.RowData.Title("This is subtext")
            ),
            null,
        ),
    )

    /**
     * A null image still keeps the Image object and its accessibility text, but it has no URL.
     */
    val compactRowWithoutImage = createCompactRow(
        image = null
    )

    /**
     * Builds a ROW_COMPACT item with one primary title and no subtext. The image argument becomes
     * the Image URL, and the accessibility text stays fixed.
     */
    fun createCompactRow(image: String?): ItemRow = ItemRow(
        GenericContent.Type.ROW_COMPACT,
        "",
        false,
        ItemRow.RowData(
            null,
            Image("Accessibility text", image, null, null),
            listOf(
                ItemRow.RowData.Title("This is the primary title")
            ),
            null,
            null,
        ),
    )
}
