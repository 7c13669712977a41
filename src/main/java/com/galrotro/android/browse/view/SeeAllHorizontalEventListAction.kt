/*
 * Holds the props and one horizontal event list section, and on invoke hands that same section to
 * onSeeAllClicked.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.presentation.Props

/**
 * Click handler for a horizontal-event-list "See all" action.
 */
internal class SeeAllHorizontalEventListAction(
	private val props: Props.Content,
	private val section: BrowseSection.HorizontalEventList,
) : () -> Unit {
	override fun invoke() = props.onSeeAllClicked(section)
}
