package com.galrotro.android.browse.core.repository

/**
 * Cache for the browse feed.
 */
interface BrowseFeedCache
