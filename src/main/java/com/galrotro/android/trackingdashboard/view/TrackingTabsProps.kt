/*
 * Carries the titles, add-control visibility and the back and add callbacks that the tracking tabs
 * screen uses.
 */
package com.galrotro.android.trackingdashboard.view

import kotlinx.collections.immutable.PersistentList

internal data class TrackingTabsProps(
    val title: String,
    val tabTitles: PersistentList<String>,
    val isAddVisible: Boolean,
    val onBackClick: () -> Unit,
    val onAddClick: (page: String) -> Unit,
)
