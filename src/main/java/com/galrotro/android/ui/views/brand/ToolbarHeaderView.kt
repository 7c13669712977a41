/*
 * Adds a required endElevation float to the HeaderView contract.
 */
package com.galrotro.android.ui.views.brand

interface ToolbarHeaderView : HeaderView {
    val endElevation: Float
}
