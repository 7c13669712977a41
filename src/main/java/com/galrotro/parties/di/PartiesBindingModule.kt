/*
 * Binds the parties feature's repository, logic and news-effects interfaces to their concrete
 * types in the application graph. Each @Provides method in the companion object takes the concrete
 * instance Dagger builds and returns it unchanged as the interface type. Callers that inject the
 * interface therefore receive that implementation. Anvil adds the module to the component
 * contributed to AppScope. The news-effect bindings all use NewsEffectsProvider.Application with
 * one news type each, which gives a separate binding per type.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.parties.core.logic.CancelPartyLogic
import com.galrotro.parties.core.logic.CreatePartyLogic
import com.galrotro.parties.core.logic.DerivePrioritizedPartyUsersListLogic
import com.galrotro.parties.core.logic.GetPartyLogic
import com.galrotro.parties.core.logic.GuestClaimAvailableTicketsLogic
import com.galrotro.parties.core.logic.LeavePartyLogic
import com.galrotro.parties.core.logic.ObservePartyLogic
import com.galrotro.parties.core.logic.RemoveGuestsLogic
import com.galrotro.parties.core.logic.UpdatePartyLogic
import com.galrotro.parties.core.repository.PartiesGuestRepository
import com.galrotro.parties.core.repository.PartiesRepository
import com.galrotro.parties.data.repository.PartiesGuestRepositoryImpl
import com.galrotro.parties.data.repository.PartiesRepositoryImpl
import com.galrotro.parties.presentation.PartiesCreationResultNews
import com.galrotro.parties.presentation.PartiesOverviewGuestOperationResultNews
import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews
import com.galrotro.parties.presentation.PartiesOverviewNews
import com.galrotro.parties.presentation.PartiesOverviewSubNavigationNews
import com.galrotro.parties.presentation.PartiesRemoveGuestsNews
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

/**
 * The class is abstract and every binding sits in the companion object. The factories call these
 * methods through PartiesBindingModule.Companion, so no instance of the module is ever needed.
 */
@Module
@ContributesTo(AppScope::class)
public abstract class PartiesBindingModule {
	public companion object {
		@Provides
		public fun providePartiesGuestRepository(
			repository: PartiesGuestRepositoryImpl,
		): PartiesGuestRepository = repository

		/**
		 * Unlike the other methods, this one is internal, so the PartiesRepository binding is
		 * visible only inside its own Kotlin module. Its factory class is internal as well.
		 */
		@Provides
		internal fun providePartiesRepository(
			repository: PartiesRepositoryImpl,
		): PartiesRepository = repository

		/**
		 * Every logic binding follows one pattern: it requests the nested Impl and returns it as
		 * its interface. Dagger must be able to build each Impl, or graph validation fails for the
		 * interface too.
		 */
		@Provides
		public fun provideCreatePartyLogic(
			logic: CreatePartyLogic.Impl,
		): CreatePartyLogic = logic
		
		@Provides
		public fun provideCancelPartyLogic(
			logic: CancelPartyLogic.Impl,
		): CancelPartyLogic = logic
		
		/**
		 * The method name says RemoveGuest while the bound type is RemoveGuestsLogic. Its factory
		 * class is named after the method, not the type.
		 */
		@Provides
		public fun provideRemoveGuestLogic(
			logic: RemoveGuestsLogic.Impl,
		): RemoveGuestsLogic = logic

		@Provides
		public fun provideUpdatePartyLogic(
			logic: UpdatePartyLogic.Impl,
		): UpdatePartyLogic = logic

		@Provides
		public fun provideGetPartyLogic(
			logic: GetPartyLogic.Impl,
		): GetPartyLogic = logic

		@Provides
		public fun provideObservePartyLogic(
			logic: ObservePartyLogic.Impl,
		): ObservePartyLogic = logic

		@Provides
		public fun provideLeavePartyLogic(
			logic: LeavePartyLogic.Impl,
		): LeavePartyLogic = logic

		@Provides
		public fun provideGuestClaimAvailableTicketsLogic(
			logic: GuestClaimAvailableTicketsLogic.Impl,
		): GuestClaimAvailableTicketsLogic = logic

		@Provides
		public fun provideDerivePrioritizedPartyUsersListLogic(
			logic: DerivePrioritizedPartyUsersListLogic.Impl,
		): DerivePrioritizedPartyUsersListLogic = logic

		/**
		 * The generic argument is part of the Dagger key, so each news type needs its own method
		 * like these. A NewsEffectsProvider for a news type not listed here is not bound by this
		 * module.
		 */
		@Provides
		public fun providePartiesOverviewHostOperationResultNewsEffects(
			effects: NewsEffectsProvider.Application<PartiesOverviewHostOperationResultNews>,
		): NewsEffectsProvider<PartiesOverviewHostOperationResultNews> = effects

		@Provides
		public fun providePartiesOverviewGuestOperationResultNewsEffects(
			effects: NewsEffectsProvider.Application<PartiesOverviewGuestOperationResultNews>,
		): NewsEffectsProvider<PartiesOverviewGuestOperationResultNews> = effects

		@Provides
		public fun providePartiesOverviewNewsEffects(
			effects: NewsEffectsProvider.Application<PartiesOverviewNews>,
		): NewsEffectsProvider<PartiesOverviewNews> = effects

		@Provides
		public fun providePartiesCreationResultNewsEffects(
			effects: NewsEffectsProvider.Application<PartiesCreationResultNews>,
		): NewsEffectsProvider<PartiesCreationResultNews> = effects

		@Provides
		public fun providePartiesGuestClaimedNewsEffects(
			effects: NewsEffectsProvider.Application<PartiesGuestClaimedNews>,
		): NewsEffectsProvider<PartiesGuestClaimedNews> = effects
		
		@Provides
		public fun providePartiesRemoveGuestsNewsEffects(
			effects: NewsEffectsProvider.Application<PartiesRemoveGuestsNews>,
		): NewsEffectsProvider<PartiesRemoveGuestsNews> = effects

		@Provides
		public fun providePartiesOverviewSubNavigationNewsEffects(
			effects: NewsEffectsProvider.Application<PartiesOverviewSubNavigationNews>,
		): NewsEffectsProvider<PartiesOverviewSubNavigationNews> = effects
	}
}
