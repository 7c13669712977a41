/*
 * Header reducer with no declared members; Impl gets GetGridAssetsLogic by Metro constructor
 * injection and exposes it.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.core.logic.GetGridAssetsLogic
import dev.zacsweers.metro.Inject

internal interface ListingDetailHeaderViewReducer {

	class Impl @Inject constructor(
		val getGridAssets: GetGridAssetsLogic,
	) : ListingDetailHeaderViewReducer
}
