/*
 * Declares the seat-features reducer contract and its implementation, which receives its two logic
 * dependencies through its constructor.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.core.logic.GetGridAssetsLogic
import com.galrotro.listingdetail.core.logic.ReorderSeatFeatureAssetsLogic
import dev.zacsweers.metro.Inject

public interface ListingDetailSeatFeaturesViewReducer {
    /**
     * Metro supplies both constructor arguments when it builds Impl.
     */
    @Inject
    public class Impl(
        public val getGridAssets: GetGridAssetsLogic,
        logic: ReorderSeatFeatureAssetsLogic,
    ) : ListingDetailSeatFeaturesViewReducer
}
