/*
 * Defines a one-argument function object whose behaviour is fixed by the id byte given at
 * construction. Each branch casts the untyped argument to the type it expects, then returns a
 * transition, a feature component, a string, a model or Unit. Most ids forward to the four
 * transition functions of TransfersNavigation, so many ids share one behaviour. The other ids
 * adjust a bottom sheet, fill navigation options, build feature components, turn an event into
 * text, save or restore the recipient model, add loading rows, or act as a content transform
 * between Async states. A caller must pair each id with the argument type its branch casts to. A
 * wrong class fails with ClassCastException at the cast, but the generic type arguments are not
 * checked there.
 */
package com.galrotro.android.transfers.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.transfers.di.RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent
import com.galrotro.android.transfers.di.TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent
import com.galrotro.android.transfers.di.TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientModel
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientSavedState
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientComposables
import com.galrotro.domain.common.model.event.Event
import com.galrotro.presentation.Async

class TransfersNavigationLambda0(
    private val id: Byte
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Ids 0, 7, 14 and 22 give the standard forward enter transition, and ids 6, 15 and 18
        // give the forward exit. Ids 9, 11, 16, 19 and 24 give the pop enter, and ids 10, 12, 17,
        // 20 and 25 give the pop exit.
        when(id) {
            0.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowEnterTransition(p1)
            }
            1.toByte() -> {
                // Changes the passed sheet behaviour in place, writing the value 3 as is, and
                // returns Unit.
                @Suppress("UNCHECKED_CAST") val p1 = p1 as BottomSheetBehavior<*>
                p1.state = 3
                return Unit
            }
            2.toByte() -> {
                // Ids 2, 3 and 4 each take a factory and return the component it provides, for
                // recipient selection, ticket selection and the transfer summary in that order.
                @Suppress("UNCHECKED_CAST") val p1 = p1 as RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent.Factory
                return p1.provideRecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent()
            }
            3.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent.Factory
                return p1.provideTicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent()
            }
            4.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent.Factory
                return p1.provideTransferSummaryFeatureDagger_ProvideTransferSummaryScreen_FeatureComponent()
            }
            5.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as Event
                // Two events whose ids have the same string form map to the same text.
                return p1.id.toString()
            }
            6.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowExitTransition(p1)
            }
            7.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowEnterTransition(p1)
            }
            8.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // Ids 8 and 23 skip the shared logic and always slide out toward End, whatever the
                // source or target.
                return p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            }
            9.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopEnterTransition(p1)
            }
            10.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopExitTransition(p1)
            }
            11.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopEnterTransition(p1)
            }
            12.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopExitTransition(p1)
            }
            13.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // An entry arriving from a route whose string contains "EditTransfer" slides in
                // toward End, the direction used for pops, instead of the usual enter. A null
                // route makes the check false, so transferFlowEnterTransition is used.
                return if (p1.initialState.destination.route?.contains("EditTransfer") == true) {
                    p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
                } else {
                    transferFlowEnterTransition(p1)
                }
            }
            14.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowEnterTransition(p1)
            }
            15.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowExitTransition(p1)
            }
            16.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopEnterTransition(p1)
            }
            17.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopExitTransition(p1)
            }
            18.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowExitTransition(p1)
            }
            19.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopEnterTransition(p1)
            }
            20.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopExitTransition(p1)
            }
            21.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as NavOptionsBuilder
                // Fills navigation options so that the latest TransferSummary and all entries
                // above it are popped before the new destination is pushed, the same rule
                // goToSummary applies.
                p1.popUpTo<DayOfEventNavRoute.TransferSummary> { inclusive = true }
                return Unit
            }
            22.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowEnterTransition(p1)
            }
            23.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            }
            24.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopEnterTransition(p1)
            }
            25.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return transferFlowPopExitTransition(p1)
            }
            26.toByte() -> {
                // The saved state is cast but not read, so whatever it holds, the restored model
                // starts with its suggestions in Async.Uninitialized.
                @Suppress("UNUSED_VARIABLE") val p1 = p1 as TransferRecipientSavedState
                return TransferRecipientModel(Async.Uninitialized)
            }
            27.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as TransferRecipientModel
                // Only suggestions that successOrNull returns are kept. When it returns null, an
                // empty list is saved instead.
                return TransferRecipientSavedState(p1.suggestions.successOrNull() ?: emptyList())
            }
            28.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as LazyListScope
                // Always emits exactly 5 rows, each a recipient loading skeleton.
                p1.items(5) { TransferRecipientComposables.TransferRecipientLoading() }
                return Unit
            }
            else -> {
                // Every id not listed above, including 29 and any negative value, lands here. The
                // star projection lets this branch serve a scope over any state type.
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AnimatedContentTransitionScope<*>
                // The first switch from Uninitialized to Loading shows immediately with no
                // animation. Every other change, for example Loading to a loaded result,
                // crossfades.
                return if (p1.initialState is Async.Uninitialized && p1.targetState is Async.Loading) {
                    EnterTransition.None togetherWith ExitTransition.None
                } else {
                    fadeIn() togetherWith fadeOut()
                }
            }
        }
    }
}
