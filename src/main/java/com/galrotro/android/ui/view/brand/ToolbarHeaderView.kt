/*
 * An internal, module-only subtype of HeaderView that adds no members of its own.
 */
package com.galrotro.android.ui.view.brand

internal interface ToolbarHeaderView : HeaderView
