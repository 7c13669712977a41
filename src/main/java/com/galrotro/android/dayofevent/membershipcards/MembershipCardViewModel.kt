/*
 * Drives the membership card screen's state from a cards repository. On creation the view model
 * reads the card id from its state and subscribes to the repository's observed data, publishing
 * each emission as Success. It separately starts a load that marks the state Loading on subscribe,
 * and errors from either stream become Fail. Both subscriptions are held in disposables. The
 * companion factory finds the MembershipCardComponent through the fragment's parents, its host or
 * its activity, and builds the initial state from fragment arguments, while buildUiModel maps each
 * state through MembershipCardUiModelFactory.
 */
package com.galrotro.android.dayofevent.membershipcards

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dayofevent.membershipcards.inject.MembershipCardHost
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

@StabilityInferred(parameters = 0)
class MembershipCardViewModel @AssistedInject constructor(
    @Assisted initialState: MembershipCardState,
    private val repository: MembershipCardsRepository,
    private val schedulerFactory: RxSchedulerFactory2,
) : SgMvRxViewModel<MembershipCardState, MembershipCardUiModel>(initialState) {

    init {
        // The id is read once here, so both subscriptions stay bound to it for the view model's
        // life.
        withState { state ->
            val membershipCardId = state.membershipCardId ?: ""

            // Each emission replaces data with Success of the unwrapped value; if the !! throws
            // inside onNext, RxJava routes the exception to setErrorState.
            repository
                .observeData(membershipCardId)
                .observeOn(schedulerFactory.io())
                .subscribeBy(
                    onError = ::setErrorState,
                    onNext = {
                        setState { copy(data = Success(it()!!)) }
                    },
                )
                .addTo(disposables)

            // Loading is set at subscription, before any result arrives; completion leaves the
            // state untouched, so only the observed stream above writes Success.
            repository
                .loadData(membershipCardId, null, false)
                .observeOn(schedulerFactory.api())
                .doOnSubscribe { setState { copy(data = Loading()) } }
                .subscribeBy(
                    onError = ::setErrorState,
                    onComplete = {},
                ).let { disposables.add(it) }
        }
    }

    /**
     * Both streams share this handler, so a failure in either replaces data with Fail.
     */
    private fun setErrorState(throwable: Throwable) {
        setState { copy(data = Fail(error = throwable)) }
    }

    override fun buildUiModel(state: MembershipCardState): Async<MembershipCardUiModel> =
        MembershipCardUiModelFactory.from(state)

    companion object : SgMvRxViewModelFactory<MembershipCardState, MembershipCardUiModel, MembershipCardViewModel, MembershipCardComponent, Factory>(
        true,
        { viewModelContext ->
            if (viewModelContext is FragmentViewModelContext) {
                val fragment = viewModelContext.fragment

                // Look for the nearest parent fragment whose component is a MembershipCardHost,
                // then fall back to the fragment's host and finally its activity.
                var current: Fragment? = fragment
                var host: Any? = null
                // The walk ends at the top-level fragment, whose parentFragment is null; fragments
                // that are not ComponentProviders are skipped rather than ending the search.
                while (current != null) {
                    val candidate = (current as? ComponentProvider<*>)?.component
                    if (candidate is MembershipCardHost) {
                        host = candidate
                        break
                    }
                    current = current.parentFragment
                }

                // The host and activity fallbacks are not type-checked, so a component that is not
                // a MembershipCardHost passes requireNotNull and then fails at the cast below.
                val found = host
                    ?: (fragment.host as? ComponentProvider<*>)?.component
                    ?: (fragment.activity as? ComponentProvider<*>)?.component

                requireNotNull(found) {
                    "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${MembershipCardHost::class.simpleName}"
                }
                (found as MembershipCardHost).membershipCardComponent()
            } else {
                (viewModelContext.activity as MembershipCardHost).membershipCardComponent()
            }
        },
    ) {
        // With an activity context or absent arguments, both the id and the card are null.
        override fun initialState(viewModelContext: ViewModelContext, injector: MembershipCardComponent): MembershipCardState {
            val fragment = (viewModelContext as? FragmentViewModelContext)?.fragment
            val card = fragment?.arguments?.getParcelable<MyTicketsCard>("card")
            val id = fragment?.arguments?.getString("card_id")
            return MembershipCardState(id, card)
        }
    }

    /**
     * Dagger generates this to build the view model from the assisted initial state plus the
     * injected repository and schedulers.
     */
    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<MembershipCardState, MembershipCardUiModel, MembershipCardViewModel>
}
