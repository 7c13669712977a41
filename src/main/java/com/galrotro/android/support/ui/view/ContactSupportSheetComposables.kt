/*
 * Lays out the contact support sheet as a full-width column: an optional header from the props
 * title, then the items drawn by SupportContactSheetContent.
 */
package com.galrotro.android.support.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ContactSupportSheetComposables {

    @Composable
    fun ContactSupportSheet(
        props: ContactSupportSheetProps,
        modifier: Modifier,
    ) {
        val title = props.title

        Column(
            modifier = modifier
                .fillMaxWidth(),
        ) {
            // Only add header if title exists
            if (title.isNotEmpty()) {
                ContactSupportHeaderComposables.ContactSupportHeader(title = title)
            }

            // Items are always drawn; with an empty title they sit at the top of the column.
            SupportContactComposables.SupportContactSheetContent(props.items)
        }
    }
}
