/*
 * Builds the sell activity screen's props from the model. It copies the selected filter and the
 * three paging flows, and turns each screen callback into a dispatched message. The window insets
 * flag comes from the injected configuration instead of the model.
 */
package com.galrotro.android.sellactivitylist.presentation.props

import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.SellActivityListModel
import com.galrotro.domain.common.ui.WindowInsetsConfig
import dev.zacsweers.metro.Inject
import oolong.Dispatch

public interface SellActivityListViewReducer {

    /** The screen's props: the model's tabs and flows, with callbacks that dispatch messages. */
    public operator fun invoke(
        model: SellActivityListModel,
        dispatch: Dispatch<SellActivityListMessage>,
    ): SellActivityListProps

    /**
     * Its only state is the injected insets configuration, which is read again on each call.
     */
    @Inject
    public class Impl(
        private val windowInsetsConfig: WindowInsetsConfig,
    ) : SellActivityListViewReducer {

        /**
         * Each call creates new callback lambdas. onScreenShown takes the filter first, but
         * ScreenShown is built with the item count first and the filter second.
         */
        override fun invoke(
            model: SellActivityListModel,
            dispatch: Dispatch<SellActivityListMessage>,
        ): SellActivityListProps = SellActivityListProps(
            selectedFilter = model.selectedFilter,
            activeListingsPagingFlow = model.activeListingsPagingFlow,
            soldListingsPagingFlow = model.soldListingsPagingFlow,
            inactiveListingsPagingFlow = model.inactiveListingsPagingFlow,
            onTabSelected = { filter -> dispatch(SellActivityListMessage.TabSelected(filter)) },
            onScreenShown = { filter, itemCount -> dispatch(SellActivityListMessage.ScreenShown(itemCount, filter)) },
            onScreenError = { filter -> dispatch(SellActivityListMessage.ScreenError(filter)) },
            shouldApplyWindowInsets = windowInsetsConfig.shouldApplyWindowInsets,
        )
    }
}
