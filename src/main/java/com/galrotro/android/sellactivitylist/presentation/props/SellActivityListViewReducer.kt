package com.galrotro.android.sellactivitylist.presentation.props

import com.galrotro.domain.common.ui.WindowInsetsConfig
import dev.zacsweers.metro.Inject

public interface SellActivityListViewReducer {
    /**
     * Metro injects the window-insets config, its only dependency.
     */
    @Inject
    public class Impl(
        private val windowInsetsConfig: WindowInsetsConfig,
    ) : SellActivityListViewReducer
}
