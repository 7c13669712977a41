/*
 * Tells the Metro dependency graph which object to supply for each sell-activity-list interface:
 * three view reducers and the repository. Three providers pass the graph-built implementation
 * through unchanged.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.core.repository.SellActivityListRepository
import com.galrotro.android.sellactivitylist.data.repository.SellActivityListRepositoryImpl
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardViewReducer
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListViewReducer
import com.galrotro.android.sellactivitylist.presentation.viewreducers.DealScoreWarningViewReducer

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
class SellActivityListBindingModule {
    @Provides
    fun provideSellActivityListViewReducer(impl: SellActivityListViewReducer.Impl): SellActivityListViewReducer {
        return impl
    }

    /**
     * Builds Impl directly with no arguments instead of taking it as a parameter, so this provider
     * creates a new instance each time it runs.
     */
    @Provides
    fun provideDealScoreWarningViewReducer(): DealScoreWarningViewReducer {
        return DealScoreWarningViewReducer.Impl()
    }

    @Provides
    fun provideListingCardViewReducer(impl: ListingCardViewReducer.Impl): ListingCardViewReducer {
        return impl
    }

    /**
     * Code that asks for the repository interface receives SellActivityListRepositoryImpl as the
     * graph constructs it.
     */
    @Provides
    fun provideSellActivityListRepository(repository: SellActivityListRepositoryImpl): SellActivityListRepository {
        return repository
    }
}
