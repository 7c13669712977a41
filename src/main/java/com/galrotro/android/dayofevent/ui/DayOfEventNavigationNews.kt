/*
 * Carries a day-of-event screen as a news item.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId

internal data class DayOfEventNavigationNews(
    val screen: DayOfEventScreen,
) : IdentifiedByNewsChannel {
    /**
     * All instances share one channel id: this class's qualified name.
     */
    override val newsChannelId: NewsChannelId
        get() = NewsChannelId(requireNotNull(DayOfEventNavigationNews::class.qualifiedName))
}
