/*
 * Binds the sell activity detail screen's interfaces to their implementations for Dagger, so
 * consumers ask for the repository and view reducers only by interface type. Most bindings take
 * the `Impl` as a parameter, which lets Dagger build it along with whatever it needs. The payout
 * table and listing details table reducers are instead built here with no-argument constructors,
 * so they receive nothing from the graph. None of these provider methods carries a scope
 * annotation.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.core.repository.SellActivityDetailRepository
import com.galrotro.android.sellactivitydetail.data.repository.SellActivityDetailRepositoryImpl
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.BottomButtonViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.EventHeaderViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.ListingDetailsTableViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.PayoutTableViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.ProgressStepViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.SellActivityDetailContentViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.StatusTrackerViewReducer

import dagger.Module
import dagger.Provides

@Module
internal class SellActivityDetailBindingModule {

    /**
     * Dagger must know how to build `SellActivityDetailRepositoryImpl` for this to compile, and
     * presentation code then sees only the core interface.
     */
    @Provides
    fun provideSellActivityDetailRepository(
        repository: SellActivityDetailRepositoryImpl,
    ): SellActivityDetailRepository = repository

    @Provides
    fun provideEventHeaderViewReducer(viewReducer: EventHeaderViewReducer.Impl): EventHeaderViewReducer = viewReducer

    @Provides
    fun provideProgressStepViewReducer(viewReducer: ProgressStepViewReducer.Impl): ProgressStepViewReducer = viewReducer

    /**
     * Constructed directly, so each request for this binding makes a fresh `Impl` with no injected
     * dependencies.
     */
    @Provides
    fun providePayoutTableViewReducer(): PayoutTableViewReducer = PayoutTableViewReducer.Impl()

    @Provides
    fun provideListingDetailsTableViewReducer(): ListingDetailsTableViewReducer = ListingDetailsTableViewReducer.Impl()

    @Provides
    fun provideBottomButtonViewReducer(viewReducer: BottomButtonViewReducer.Impl): BottomButtonViewReducer = viewReducer

    @Provides
    fun provideStatusTrackerViewReducer(viewReducer: StatusTrackerViewReducer.Impl): StatusTrackerViewReducer = viewReducer

    /**
     * Returns the injected instance unchanged; the binding only narrows its type to the interface.
     */
    @Provides
    fun provideSellActivityDetailContentViewReducer(viewReducer: SellActivityDetailContentViewReducer.Impl): SellActivityDetailContentViewReducer =
        viewReducer
}
