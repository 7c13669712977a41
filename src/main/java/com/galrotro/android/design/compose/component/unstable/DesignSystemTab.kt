package com.galrotro.android.design.compose.component.unstable

/**
 * One page of [DesignSystemTabs], shown by its title.
 */
public data class DesignSystemTab(
    val title: String,
)
