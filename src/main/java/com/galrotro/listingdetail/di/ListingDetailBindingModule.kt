/*
 * Binds the listing-detail repositories, view reducers and logic classes into FeatureScope. Two
 * styles appear: methods that take an Impl let the graph construct it with its own constructor
 * dependencies and just upcast it, while no-argument methods build Impl() directly, so those types
 * take nothing from the graph. Every binding except the listing repository is
 * @SingleIn(FeatureScope), so one instance is shared within a scope.
 */
package com.galrotro.listingdetail.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.listingdetail.core.logic.GetGridAssetsLogic
import com.galrotro.listingdetail.core.logic.IsAffirmEligibleForOrderLogic
import com.galrotro.listingdetail.core.logic.ReorderSeatFeatureAssetsLogic
import com.galrotro.listingdetail.core.repository.ListingDetailRepository
import com.galrotro.listingdetail.core.repository.ListingDetailWebviewRepository
import com.galrotro.listingdetail.data.repository.ListingDetailRepositoryImpl
import com.galrotro.listingdetail.data.repository.ListingDetailWebViewRepositoryImpl
import com.galrotro.listingdetail.presentation.props.AssetGalleryViewReducer
import com.galrotro.listingdetail.presentation.props.CheckoutWebViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailAppBarViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailViewReducer
import com.galrotro.listingdetail.presentation.props.SpotlightViewReducer

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

/**
 * ContributesTo merges these bindings into any graph carrying FeatureScope, so no graph has to
 * list the container by hand.
 */
@BindingContainer
@ContributesTo(FeatureScope::class)
class ListingDetailBindingModule {
    /**
     * This binding adds no scope, so whether instances are reused depends only on how
     * ListingDetailRepositoryImpl itself is bound.
     */
    @Provides
    fun provideListingDetailRepository(
        repository: ListingDetailRepositoryImpl,
    ): ListingDetailRepository = repository

    /**
     * Scoped, so every consumer in one feature scope shares the same webview repository,
     * environment and crash reporter.
     */
    @Provides
    @SingleIn(FeatureScope::class)
    fun provideListingDetailWebViewRepository(
        repository: ListingDetailWebViewRepositoryImpl
    ): ListingDetailWebviewRepository = repository

    /**
     * Built with a no-argument constructor, so this reducer takes no dependencies from the graph.
     */
    @Provides
    @SingleIn(FeatureScope::class)
    fun provideListingDetailAppBarViewReducer(): ListingDetailAppBarViewReducer =
        ListingDetailAppBarViewReducer.Impl()

    /**
     * internal limits this provider's visibility to its own module, while the Impl it receives is
     * still built by the graph.
     */
    @Provides
    @SingleIn(FeatureScope::class)
    internal fun provideListingDetailHeaderViewReducer(
        viewReducer: ListingDetailHeaderViewReducer.Impl,
    ): ListingDetailHeaderViewReducer = viewReducer

    @Provides
    @SingleIn(FeatureScope::class)
    fun provideListingDetailBottomSheetViewReducer(
        viewReducer: ListingDetailBottomSheetViewReducer.Impl,
    ): ListingDetailBottomSheetViewReducer = viewReducer

    @Provides
    @SingleIn(FeatureScope::class)
    internal fun provideListingDetailViewReducer(
        viewReducer: ListingDetailViewReducer.Impl,
    ): ListingDetailViewReducer = viewReducer

    @Provides
    @SingleIn(FeatureScope::class)
    internal fun provideCheckoutWebViewReducer(viewReducer: CheckoutWebViewReducer.Impl): CheckoutWebViewReducer =
        viewReducer

    @Provides
    @SingleIn(FeatureScope::class)
    fun provideSpotlightViewReducer(): SpotlightViewReducer =
        SpotlightViewReducer.Impl()

    /**
     * Logic classes here are created with no-argument constructors and likewise receive nothing
     * from the graph.
     */
    @Provides
    @SingleIn(FeatureScope::class)
    fun provideGetGridAssetsLogic(): GetGridAssetsLogic =
        GetGridAssetsLogic.Impl()

    @Provides
    @SingleIn(FeatureScope::class)
    fun provideAssetGalleryViewReducer(): AssetGalleryViewReducer =
        AssetGalleryViewReducer.Impl()

    @Provides
    @SingleIn(FeatureScope::class)
    fun provideIsAffirmEligibleForOrderLogic(): IsAffirmEligibleForOrderLogic =
        IsAffirmEligibleForOrderLogic.Impl()

    /**
     * Unlike the seat asset reorder logic below, this seat features reducer is constructed by the
     * graph from its Impl.
     */
    @Provides
    @SingleIn(FeatureScope::class)
    fun provideListingDetailSeatFeaturesViewReducer(
        viewReducer: ListingDetailSeatFeaturesViewReducer.Impl,
    ): ListingDetailSeatFeaturesViewReducer = viewReducer

    @Provides
    @SingleIn(FeatureScope::class)
    fun provideReorderSeatFeatureAssetsLogic(): ReorderSeatFeatureAssetsLogic =
        ReorderSeatFeatureAssetsLogic.Impl()
}
