package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import dev.zacsweers.metro.Inject

public interface BulkTicketSaleViewReducer {

    public class Impl @Inject constructor(
        bulkSettingsViewReducer: BulkSettingsViewReducer,
        bulkSmartPricingInfoBottomSheetViewReducer: BulkSmartPricingInfoBottomSheetViewReducer,
        private val priceFloorBottomSheetViewReducer: BulkPriceFloorBottomSheetViewReducer,
        smartPricingTutorialOverlayViewReducer: SmartPricingTutorialOverlayViewReducer,
        private val summaryScreenViewReducer: BulkTicketSaleSummaryScreenViewReducer,
        private val windowInsetsConfig: WindowInsetsConfig,
        private val getExperimentAssignment: GetExperimentAssignmentLogic,
    ) : BulkTicketSaleViewReducer {
        /**
         * Looked up on first read rather than at construction, then reused for the life of this
         * instance. Kotlin's default lazy is synchronized, so concurrent first reads still run the
         * lookup only once.
         */
        private val ontarioPriceCapBannerVariant by lazy {
            getExperimentAssignment(
                experiment = ExperimentEnum.ONTARIO_PRICE_CAP_SELLER_BANNER,
                group = ExperimentGroup.OFFERED_7340,
            )
        }

    }
}
