/*
 * Declares DiscoveryListHorizontalBarEpoxyTransformer as a class with no members or body.
 */
package com.galrotro.android.adapters.discovery

public class DiscoveryListHorizontalBarEpoxyTransformer
