package com.galrotro.android.browse.core.repository

/**
 * Persistence for which banners a user has dismissed.
 */
interface BrowseBannerDismissalPersistence
