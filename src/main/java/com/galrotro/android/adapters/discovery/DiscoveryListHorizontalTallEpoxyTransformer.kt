package com.galrotro.android.adapters.discovery

/**
 * Has no members or constructor parameters, so it carries no state.
 */
class DiscoveryListHorizontalTallEpoxyTransformer
