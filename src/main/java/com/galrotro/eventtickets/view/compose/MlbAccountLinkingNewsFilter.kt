package com.galrotro.eventtickets.view.compose

import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews

/** Accepts every MLB account linking news. */
internal object MlbAccountLinkingNewsFilter : (MlbAccountLinkingNews) -> Boolean {
    /**
     * Always true, so the filter passes every news through.
     */
    override fun invoke(news: MlbAccountLinkingNews): Boolean = true
}
