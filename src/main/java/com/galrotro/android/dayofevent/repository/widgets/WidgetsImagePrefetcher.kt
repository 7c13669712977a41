package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher

/**
 * Starts the image fetches of a widgets response; WidgetsImagePrefetcherImpl implements it and
 * takes any value, fetching only for a WidgetsResponse.
 */
public interface WidgetsImagePrefetcher : DayOfEventImagePrefetcher<Any?>
