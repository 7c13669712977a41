/*
 * Marker type with no members; ScreenshotImageCacheImpl casts implementations to
 * AbstractDayOfEventImageStore.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

interface EventTicketsScreenshotStore
