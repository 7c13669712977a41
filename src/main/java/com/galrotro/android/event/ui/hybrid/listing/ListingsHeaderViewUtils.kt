/*
 * Declares a class with no members or behavior.
 */
package com.galrotro.android.event.ui.hybrid.listing

class ListingsHeaderViewUtils
