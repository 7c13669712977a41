package com.galrotro.android.dayofevent.ui

import com.galrotro.news.core.repository.ApplicationNewsRepository

/**
 * Requests day-of-event navigation by publishing [DayOfEventNavigationNews]
 * to the application news repository.
 */
internal class DayOfEventNavigationNewsBridge(
    private val applicationNewsRepository: ApplicationNewsRepository,
) : DayOfEventNavigationRequester {
    /**
     * The screen is published as news rather than navigated to here; suspends until publishNews
     * returns.
     */
    override suspend fun navigate(metaData: DayOfEventScreen) {
        applicationNewsRepository.publishNews(DayOfEventNavigationNews(screen = metaData))
    }
}
