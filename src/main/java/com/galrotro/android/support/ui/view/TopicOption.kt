/*
 * Holds one selectable topic entry: its title, optional subtitle and click action.
 */
package com.galrotro.android.support.ui.view

data class TopicOption(
    val title: String,
    val subtitle: String?,
    val onClick: () -> Unit,
)
