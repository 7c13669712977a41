/*
 * Exposes a commerce root menu to the UI by folding two streams from one shared props factory into
 * a single MvRx State. One subscription turns root menu props into display items whose click and
 * display callbacks forward messages to the dispatcher, and tracks whether the entrance animation
 * still has to run. The other turns session initialization progress into a navigation Async and
 * clears the item progress flags. Both reducers copy the same State, so the second one works on
 * whatever menu the first one last stored.
 */
package com.galrotro.venue.commerce.android.viewmodel

import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.RealMvRxStateStore
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.domain.common.model.venue.commerce.SessionOrigin
import com.galrotro.venue.commerce.android.di.root.CommerceRootMenuViewModelDependencyContainer
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model.Progress
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model.GalroTroUiOrigin
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Props.RootMenuProps
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory
import kotlinx.parcelize.Parcelize

class CommerceRootMenuMvRxViewModel(
    initialState: State,
    venueCommercePropsFactory: PropsObservableFactory<VenueCommercePresentation.Props>,
    private val messageDispatcher: MessageDispatcher<VenueCommercePresentation.Message>
) : SgMvRxViewModel<CommerceRootMenuMvRxViewModel.State, Unit>(initialState, stateStore = RealMvRxStateStore(initialState)) {

    /**
     * Both subscriptions start when the view model is constructed, so the state follows the props
     * for the view model's whole life.
     */
    init {
        venueCommercePropsFactory.props.map { props ->
            props.rootMenu
        }.executeOnSuccess { items ->
            when (val rootMenuProps = checkNotNull(items())) {
                // A reload resets the flag to Some(false), so a later success with hasDisplayed
                // keeps false until onEntranceAnimationCompleted runs.
                RootMenuProps.Loading -> copy(
                    rootMenu = Loading(),
                    completedEntranceAnimation = Some(false)
                )
                is RootMenuProps.Success -> {
                    // concernedOrigins comes from the current State, which is the reducer's
                    // receiver. An item gets a live onDisplayed only when it has one and the props
                    // origin maps to a concerned SessionOrigin; otherwise it gets a no-op, so the
                    // view can call it without checks.
                    val rootMenu = State.RootMenu(
                        origin = rootMenuProps.origin,
                        items = rootMenuProps.menuItems.map { item ->
                            State.RootMenuItem(
                                id = item.id,
                                text = item.title,
                                textColorHex = item.textColor.hexValue,
                                backgroundColorHex = item.backgroundColor.hexValue,
                                showProgress = false,
                                onClicked = {
                                    item.onClick(messageDispatcher::invoke)
                                },
                                onDisplayed = if (item.onDisplayed != null && concernedOrigins.contains(rootMenuProps.origin.toSessionOrigin())) {
                                    { item.onDisplayed?.invoke(messageDispatcher::invoke) }
                                } else {
                                    {}
                                }
                            )
                        }
                    )

                    // Example: a first success with hasDisplayed true, while the flag is still
                    // None, gives Some(true), so no animation runs. After an earlier Loading the
                    // flag is Some(false) and stays false. When hasDisplayed is false the flag is
                    // always Some(false).
                    copy(
                        rootMenu = Success(rootMenu),
                        completedEntranceAnimation = if (rootMenuProps.hasDisplayed) {
                            Some(
                                when (val entranceAnimation = completedEntranceAnimation) {
                                    is None -> true
                                    is Some -> entranceAnimation.t
                                }
                            )
                        } else {
                            Some(false)
                        }
                    )
                }
            }
        }

        // distinctUntilChanged drops emissions equal to the previous progress, so repeated props
        // updates do not rerun the reducer or reset navigation.
        venueCommercePropsFactory.props
            .map { props ->
                props.sessionInitializationProgress
            }
            .distinctUntilChanged()
            .executeOnSuccess { sessionInitializationAsync ->
                val progress = checkNotNull(sessionInitializationAsync())
                val navigationTransition: Async<Unit>
                val hideProgress: Boolean
                // NotStarted maps to Uninitialized, Started to Loading(), and Failed to Fail
                // carrying its failure. Only Started keeps the items' progress flags as they are.
                when (progress) {
                    Progress.NotStarted -> {
                        navigationTransition = Uninitialized
                        hideProgress = true
                    }
                    Progress.Started -> {
                        navigationTransition = Loading()
                        hideProgress = false
                    }
                    is Progress.Failed -> {
                        navigationTransition = Fail(progress.failure)
                        hideProgress = true
                    }
                }

                // When rootMenu holds no value, such as Uninitialized or a Loading() without data,
                // it is kept unchanged. Otherwise, for example on Failed, each item is copied with
                // showProgress set to false.
                copy(
                    navigation = navigationTransition,
                    rootMenu = rootMenu()?.let { rootMenu ->
                        val updatedMenu = rootMenu.copy(
                            items = if (hideProgress) {
                                rootMenu.items.map { it.copy(showProgress = false) }
                            } else {
                                rootMenu.items
                            }
                        )

                        if (updatedMenu != null) {
                            Success(updatedMenu)
                        } else {
                            this.rootMenu
                        }
                    } ?: rootMenu
                )
            }
    }

    /**
     * This view model builds no separate UI model and returns Uninitialized for every state.
     */
    override fun buildUiModel(state: MvRxState): Async<Unit> = Uninitialized

    /**
     * The view calls this once its entrance animation ends, so later menu successes with
     * hasDisplayed keep true.
     */
    fun onEntranceAnimationCompleted() {
        setState {
            copy(completedEntranceAnimation = Some(true))
        }
    }

    /**
     * In completedEntranceAnimation, None means no menu props have arrived yet. That is the only
     * case in which a displayed menu is treated as already animated.
     */
    data class State(
        val concernedOrigins: Set<SessionOrigin>,
        val navigation: Async<Unit>,
        val rootMenu: Async<RootMenu>,
        val completedEntranceAnimation: Option<Boolean>
    ) : MvRxState {

        /**
         * Both Async fields start as Uninitialized and the animation flag starts as None, until
         * the props streams emit.
         */
        constructor(initializationData: InitializationData) : this(
            concernedOrigins = initializationData.concernedOrigins,
            navigation = Uninitialized,
            rootMenu = Uninitialized,
            completedEntranceAnimation = None
        )

        data class RootMenu(
            val items: List<RootMenuItem>,
            val origin: GalroTroUiOrigin
        ) : MvRxState

        data class RootMenuItem(
            val id: String,
            val text: String,
            val textColorHex: String,
            val backgroundColorHex: String,
            val showProgress: Boolean,
            val onClicked: () -> Unit,
            val onDisplayed: () -> Unit
        ) : MvRxState {

            // Callbacks are left out of equality and hashing.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as RootMenuItem

                if (id != other.id) return false
                if (text != other.text) return false
                if (textColorHex != other.textColorHex) return false
                if (backgroundColorHex != other.backgroundColorHex) return false
                return showProgress == other.showProgress
            }

            /**
             * Uses the same five fields as equals, so items that differ only in their callbacks
             * also hash alike.
             */
            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + text.hashCode()
                result = 31 * result + textColorHex.hashCode()
                result = 31 * result + backgroundColorHex.hashCode()
                result = 31 * result + showProgress.hashCode()
                return result
            }
        }
    }

    /**
     * Parcelable so it can be carried as arguments and turned into State through the secondary
     * constructor.
     */
    @Parcelize
    data class InitializationData(val concernedOrigins: Set<SessionOrigin>) : MvRxState, Parcelable

    companion object : MvRxViewModelFactory<CommerceRootMenuMvRxViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): CommerceRootMenuMvRxViewModel {
            // The explicit type fixes the generic return type of getMainComponent to the
            // dependency container.
            val dependencies: CommerceRootMenuViewModelDependencyContainer =
                GalroTroDaggerUtils.getMainComponent(viewModelContext.activity.applicationContext, null)

            return CommerceRootMenuMvRxViewModel(
                initialState = state,
                venueCommercePropsFactory = dependencies.venueCommercePropsFactory,
                messageDispatcher = dependencies.venueCommerceMessageDispatcher
            )
        }

        /**
         * Returning null lets MvRx build the initial State from the arguments through the
         * constructor that takes InitializationData.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? = null
    }
}
