package com.galrotro.android.support.ui.view

/**
 * An empty title hides the sheet header, and items pass through untyped.
 */
data class ContactSupportSheetProps(
    val title: String,
    val items: List<Any>
)
