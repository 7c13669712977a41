/*
 * Declares a singleton object that holds no members of its own.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

public object ComposeFilterSectionFactory
