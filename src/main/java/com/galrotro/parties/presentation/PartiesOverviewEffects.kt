/*
 * Holds the dependencies and the one piece of shared state used by the party overview screen's
 * effect functions, which are extensions on this class. Each effect calls a logic, repository or
 * navigator and reports the outcome by passing a PartiesOverviewMessage to the caller's dispatch
 * callback. The shared state is invalidEvents. The cancel and leave effects add to it after they
 * succeed. observePartyOverviewData reads it on every emission and stops its flow once its event
 * is in the set. MetroFactory builds a new instance on each invoke by reading every DoubleCheck
 * wrapper's value.
 */
package com.galrotro.parties.presentation

import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.parties.core.logic.CancelPartyLogic
import com.galrotro.parties.core.logic.LeavePartyLogic
import com.galrotro.parties.core.logic.ObservePartyLogic
import com.galrotro.parties.core.logic.UpdatePartyLogic
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

/**
 * The constructor only stores references. invalidEvents starts empty for each instance, so an
 * event marked invalid in one instance has no effect on observations started from another. Being a
 * LinkedHashSet, adding the same EventId twice keeps a single entry, and entries are never removed
 * here.
 */
class PartiesOverviewEffects(
    val authUserEffects: AuthUserEffects,
    val observeParty: ObservePartyLogic,
    val navigator: Navigator,
    val refreshEventTickets: RefreshEventTicketsLogic,
    val mainDispatcher: MainDispatcher,
    val updatePartyLogic: UpdatePartyLogic,
    val leavePartyLogic: LeavePartyLogic,
    val cancelPartyLogic: CancelPartyLogic,
    val overviewNewsEffectsProvider: NewsEffectsProvider<PartiesOverviewNews>,
    val partyHostOperationResultNewsEffectsProvider: NewsEffectsProvider<PartiesOverviewHostOperationResultNews>,
    val partyGuestOperationResultNewsEffectsProvider: NewsEffectsProvider<PartiesOverviewGuestOperationResultNews>,
    val overviewSubNavigationNewsEffectsProvider: NewsEffectsProvider<PartiesOverviewSubNavigationNews>,
) {

    // Tracking events that have been invalidated so we stop observing party data
    val invalidEvents = LinkedHashSet<EventId>()

    /**
     * Implements Provider, so every invoke call constructs a distinct PartiesOverviewEffects with
     * its own empty invalidEvents. The dependencies are read through the DoubleCheck wrappers at
     * that moment, not when the factory is created.
     */
    @Deprecated("")
    class MetroFactory(
        val authUserEffects: DoubleCheck<AuthUserEffects>,
        val observeParty: DoubleCheck<ObservePartyLogic>,
        val navigator: DoubleCheck<Navigator>,
        val refreshEventTickets: DoubleCheck<RefreshEventTicketsLogic>,
        val mainDispatcher: DoubleCheck<MainDispatcher>,
        val updatePartyLogic: DoubleCheck<UpdatePartyLogic>,
        val leavePartyLogic: DoubleCheck<LeavePartyLogic>,
        val cancelPartyLogic: DoubleCheck<CancelPartyLogic>,
        val overviewNewsEffectsProvider: DoubleCheck<NewsEffectsProvider<PartiesOverviewNews>>,
        val partyHostOperationResultNewsEffectsProvider: DoubleCheck<NewsEffectsProvider<PartiesOverviewHostOperationResultNews>>,
        val partyGuestOperationResultNewsEffectsProvider: DoubleCheck<NewsEffectsProvider<PartiesOverviewGuestOperationResultNews>>,
        val overviewSubNavigationNewsEffectsProvider: DoubleCheck<NewsEffectsProvider<PartiesOverviewSubNavigationNews>>,
    ) : Provider<PartiesOverviewEffects> {
        // Named arguments pair each wrapper with the constructor parameter of the same name, so
        // any new constructor dependency needs a matching wrapper field and argument here.
        override fun invoke(): PartiesOverviewEffects = PartiesOverviewEffects(
            authUserEffects = authUserEffects.value,
            observeParty = observeParty.value,
            navigator = navigator.value,
            refreshEventTickets = refreshEventTickets.value,
            mainDispatcher = mainDispatcher.value,
            updatePartyLogic = updatePartyLogic.value,
            leavePartyLogic = leavePartyLogic.value,
            cancelPartyLogic = cancelPartyLogic.value,
            overviewNewsEffectsProvider = overviewNewsEffectsProvider.value,
            partyHostOperationResultNewsEffectsProvider = partyHostOperationResultNewsEffectsProvider.value,
            partyGuestOperationResultNewsEffectsProvider = partyGuestOperationResultNewsEffectsProvider.value,
            overviewSubNavigationNewsEffectsProvider = overviewSubNavigationNewsEffectsProvider.value,
        )
    }
}
