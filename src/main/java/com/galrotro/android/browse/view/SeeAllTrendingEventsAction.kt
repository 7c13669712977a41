package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.presentation.Props

/**
 * Click handler for a trending-events "See all" action.
 */
internal class SeeAllTrendingEventsAction(
	private val props: Props.Content,
	private val section: BrowseSection.TrendingEvents,
) : () -> Unit {
	/**
	 * Passes the trending section this handler was built with to the shared onSeeAllClicked
	 * callback.
	 */
	override fun invoke() = props.onSeeAllClicked(section)
}
