/*
 * Declares ToolbarListener, an internal interface with no members, visible only within its module.
 */
package com.galrotro.android.event.ui.listing.toolbar

internal interface ToolbarListener
