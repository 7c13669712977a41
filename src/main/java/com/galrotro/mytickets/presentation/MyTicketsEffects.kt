/*
 * Holds the dependencies that the My Tickets effect functions in this package share. Each effect
 * is an extension function on this class that reads one or two of these properties. The class
 * itself holds no mutable state.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationRequester
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.mytickets.core.logic.InitMyTicketsLogic
import com.galrotro.mytickets.core.logic.ObserveShouldEnableMlbAccountLinkingLogic
import dev.zacsweers.metro.Inject

/**
 * Metro injects the constructor, and every property is a public val so extensions in other files
 * can reach it.
 */
@Inject
class MyTicketsEffects(
    val observeAuthUser: ObserveAuthUserLogic,
    val observeShouldEnableMlbAccountLinkingLogic: ObserveShouldEnableMlbAccountLinkingLogic,
    val initMyTicketsLogic: InitMyTicketsLogic,
    val navigator: Navigator,
    val dayOfEventNavigationRequester: DayOfEventNavigationRequester,
    val mlbAccountLinkingRedirector: MlbAccountLinkingRedirector,
    val unknownFailureMapper: UnknownDomain.Mapper,
    val mainDispatcher: MainDispatcher,
)
