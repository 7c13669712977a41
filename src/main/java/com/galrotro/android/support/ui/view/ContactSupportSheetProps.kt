package com.galrotro.android.support.ui.view

/**
 * An empty title hides the sheet header; items are the rows of the sheet's list.
 */
data class ContactSupportSheetProps(
    val title: String,
    val items: List<SupportItemSpec>
)
