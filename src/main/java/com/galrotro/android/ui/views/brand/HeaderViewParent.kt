/*
 * Declares an empty interface that types can implement as a marker.
 */
package com.galrotro.android.ui.views.brand

interface HeaderViewParent
