/*
 * Title and click handler for one contact method button.
 */
package com.galrotro.android.support.ui.view

internal data class SupportContactMethodItemProps(
    val title: String,
    val onClick: () -> Unit,
)
