/*
 * Wires the promo-code feature into the application scope for Metro. Four bindings hand back an
 * injected implementation under its interface type. One binding creates an in-memory toast
 * visibility repository, and one creates the Retrofit PromoCodeApi from the standard API factory.
 * Each provide method is marked @SingleIn(ApplicationScope::class). The nested Provider classes
 * pair a module instance with upstream providers. Calling one of them resolves its upstream
 * provider and passes the value to the matching provide method, and none of them caches the result
 * itself.
 */
package com.galrotro.android.promocodes.di

import com.galrotro.android.di.application.ApplicationScope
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
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@BindingContainer
@ContributesTo(ApplicationScope::class)
class PromoCodeApplicationBindingModule {
    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideAddPromoCodeLogic(impl: AddPromoCodeLogic.Impl): AddPromoCodeLogic = impl

    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideGetClaimedPromoCodesLogic(impl: GetClaimedPromoCodesLogic.Impl): GetClaimedPromoCodesLogic = impl

    @Provides
    @SingleIn(ApplicationScope::class)
    fun provideGetDiscountCodeCampaignsLogic(impl: GetDiscountCodeCampaignsLogic.Impl): GetDiscountCodeCampaignsLogic = impl

    @Provides
    @SingleIn(ApplicationScope::class)
    fun providePromoCodeRepository(impl: PromoCodeRepositoryImpl): PromoCodeRepository = impl

    @Provides
    @SingleIn(ApplicationScope::class)
    fun providePromoCodeToastVisibilityRepository(): PromoCodeToastVisibilityRepository {
        // Needs no dependencies. Every call builds a new instance, so a single shared copy relies
        // on the @SingleIn scope above.
        return InMemoryPromoCodeToastVisibilityRepository()
    }

    @Provides
    @SingleIn(ApplicationScope::class)
    fun providePromoCodeApi(factory: SgApiFactory.Standard): PromoCodeApi {
        // The API is built from the Retrofit instance of the standard factory's default factory
        return (factory.defaultFactory as RetrofitApiFactory).retrofit.create(PromoCodeApi::class.java)
    }

    /**
     * Calls impl() on every invoke, so the implementation is resolved again each time this factory
     * is used on its own. The other factories below follow the same shape.
     */
    class ProvideAddPromoCodeLogicMetroFactory(
        @JvmField val instance: PromoCodeApplicationBindingModule,
        @JvmField val impl: Provider<AddPromoCodeLogic.Impl>,
    ) : Provider<AddPromoCodeLogic> {
        override fun invoke(): AddPromoCodeLogic = instance.provideAddPromoCodeLogic(impl())
    }

    class ProvideGetClaimedPromoCodesLogicMetroFactory(
        @JvmField val instance: PromoCodeApplicationBindingModule,
        @JvmField val impl: Provider<GetClaimedPromoCodesLogic.Impl>,
    ) : Provider<GetClaimedPromoCodesLogic> {
        override fun invoke(): GetClaimedPromoCodesLogic = instance.provideGetClaimedPromoCodesLogic(impl())
    }

    class ProvideGetDiscountCodeCampaignsLogicMetroFactory(
        @JvmField val instance: PromoCodeApplicationBindingModule,
        @JvmField val impl: Provider<GetDiscountCodeCampaignsLogic.Impl>,
    ) : Provider<GetDiscountCodeCampaignsLogic> {
        override fun invoke(): GetDiscountCodeCampaignsLogic = instance.provideGetDiscountCodeCampaignsLogic(impl())
    }

    class ProvidePromoCodeRepositoryMetroFactory(
        @JvmField val instance: PromoCodeApplicationBindingModule,
        @JvmField val impl: Provider<PromoCodeRepositoryImpl>,
    ) : Provider<PromoCodeRepository> {
        override fun invoke(): PromoCodeRepository = instance.providePromoCodeRepository(impl())
    }

    class ProvidePromoCodeApiMetroFactory(
        @JvmField val instance: PromoCodeApplicationBindingModule,
        @JvmField val factory: Provider<SgApiFactory.Standard>,
    ) : Provider<PromoCodeApi> {
        override fun invoke(): PromoCodeApi = instance.providePromoCodeApi(factory())
    }

    /** Takes no module instance: the repository it provides has no dependencies. */
    class ProvidePromoCodeToastVisibilityRepositoryMetroFactory : Provider<PromoCodeToastVisibilityRepository> {
        /**
         * Builds a throwaway module on each call, so each invoke returns a separate repository
         * instance.
         */
        override fun invoke(): PromoCodeToastVisibilityRepository =
            PromoCodeApplicationBindingModule().providePromoCodeToastVisibilityRepository()
    }
}
