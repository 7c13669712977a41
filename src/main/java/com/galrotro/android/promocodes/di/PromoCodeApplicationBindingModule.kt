package com.galrotro.android.promocodes.di

import com.galrotro.android.di.application.SgAppScope
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.logic.GetClaimedPromoCodesLogic
import com.galrotro.android.promocodes.core.logic.GetDiscountCodeCampaignsLogic
import com.galrotro.android.promocodes.core.repository.PromoCodeRepository
import com.galrotro.android.promocodes.core.repository.PromoCodeToastVisibilityRepository
import com.galrotro.android.promocodes.data.api.PromoCodeApi
import com.galrotro.android.promocodes.data.repository.InMemoryPromoCodeToastVisibilityRepository
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

/**
 * Contributed to the app scope, and every provider here is SingleIn that scope, so each binding
 * resolves to one shared instance for the application graph.
 */
@BindingContainer
@ContributesTo(SgAppScope::class)
class PromoCodeApplicationBindingModule {
    @Provides
    @SingleIn(SgAppScope::class)
    fun provideAddPromoCodeLogic(impl: AddPromoCodeLogic.Impl): AddPromoCodeLogic = impl

    @Provides
    @SingleIn(SgAppScope::class)
    fun provideGetClaimedPromoCodesLogic(impl: GetClaimedPromoCodesLogic.Impl): GetClaimedPromoCodesLogic = impl

    @Provides
    @SingleIn(SgAppScope::class)
    fun provideGetDiscountCodeCampaignsLogic(impl: GetDiscountCodeCampaignsLogic.Impl): GetDiscountCodeCampaignsLogic = impl

    @Provides
    @SingleIn(SgAppScope::class)
    fun providePromoCodeRepository(impl: PromoCodeRepositoryImpl): PromoCodeRepository = impl

    /**
     * Built directly rather than injected, so the repository takes no dependencies and all
     * consumers share the one instance.
     */
    @Provides
    @SingleIn(SgAppScope::class)
    fun providePromoCodeToastVisibilityRepository(): PromoCodeToastVisibilityRepository {
        return InMemoryPromoCodeToastVisibilityRepository()
    }

    /**
     * Throws ClassCastException at first resolution if the standard factory's default factory is
     * not a RetrofitApiFactory.
     */
    @Provides
    @SingleIn(SgAppScope::class)
    fun providePromoCodeApi(factory: SgApiFactory.Standard): PromoCodeApi {
        // The API is built from the Retrofit instance of the standard factory's default factory
        return (factory.defaultFactory as RetrofitApiFactory).retrofit.create(PromoCodeApi::class.java)
    }
}
