/*
 * Routes one input through one of five behaviours, chosen by the byte given at construction. Byte
 * 0 treats the input as a NavGraphBuilder and registers five transfer-flow destinations, each with
 * its own transitions, argument type map and content. Bytes 1 to 3, and every other value, treat
 * the input as navigation arguments and push a matching DayOfEventNavRoute onto the
 * NavHostController held by the instance. Every branch returns Unit, so the Any result carries no
 * data.
 */
package com.galrotro.android.dayofevent.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.compose.composable
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.view.TransfersNavigationLambda0
import com.galrotro.android.transfers.view.TransfersNavigationLambda5
import com.galrotro.android.transfers.view.TransfersSerializableType1
import com.galrotro.android.transfers.view.TransfersSerializableType2
import com.galrotro.android.transfers.view.TransfersSerializableType3
import com.galrotro.android.transfers.view.TransfersSerializableType4
import com.galrotro.android.transfers.view.TransfersSerializableType5
import com.galrotro.android.transfers.view.TransfersSerializableType6
import com.galrotro.android.transfers.view.TransfersSerializableType7
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import kotlin.reflect.typeOf

/**
 * The byte is fixed for the lifetime of an instance, so one object always runs the same branch; a
 * different behaviour needs a new instance with a different byte.
 */
class DayOfEventComposeNavKtLambda13(
    val controller: NavHostController,
    val classId: Byte
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any {
        // The input's runtime type must match the branch, because a mismatched value fails the
        // unchecked cast with ClassCastException before any navigation happens.
        when (this.classId) {
            0.toByte() -> {
                // Registers the transfer flow in this order: ticket selection, recipient
                // selection, summary, then the edit variants of ticket and recipient selection.
                // Each route's content calls TransfersNavigationLambda5 with a different integer
                // (3, 4, 0, 1, 2). Each of its four transitions calls TransfersNavigationLambda0
                // with a different integer, and the result is cast to the enter or exit type the
                // builder expects.
                val builder = input as NavGraphBuilder

                // With an empty typeMap, this route's properties must stay within built-in
                // navigation argument types.
                builder.composable<DayOfEventNavRoute.TransferTicketSelection>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    enterTransition = { TransfersNavigationLambda0(0)(this) as EnterTransition },
                    exitTransition = { TransfersNavigationLambda0(6)(this) as ExitTransition },
                    popEnterTransition = { TransfersNavigationLambda0(11)(this) as EnterTransition },
                    popExitTransition = { TransfersNavigationLambda0(12)(this) as ExitTransition },
                    content = { TransfersNavigationLambda5(controller, 3)(this, it) }
                )
                // A route carrying a List<String> needs this mapping, serialized through
                // GalroTroJson.serializer. Without it, type-safe navigation cannot encode or
                // decode the argument.
                builder.composable<DayOfEventNavRoute.TransferRecipientSelection>(
                    typeMap = mapOf(
                        typeOf<List<String>>() to TransfersSerializableType1(GalroTroJson.serializer)
                    ),
                    deepLinks = emptyList(),
                    enterTransition = { TransfersNavigationLambda0(14)(this) as EnterTransition },
                    exitTransition = { TransfersNavigationLambda0(15)(this) as ExitTransition },
                    popEnterTransition = { TransfersNavigationLambda0(16)(this) as EnterTransition },
                    popExitTransition = { TransfersNavigationLambda0(17)(this) as ExitTransition },
                    content = { TransfersNavigationLambda5(controller, 4)(this, it) }
                )
                // This route and both edit routes need entries for List<String> and Recipient. If
                // a property of any other non-built-in type is added to these routes, it also
                // needs an entry here, or navigation cannot encode it.
                builder.composable<DayOfEventNavRoute.TransferSummary>(
                    typeMap = mapOf(
                        typeOf<List<String>>() to TransfersSerializableType2(GalroTroJson.serializer),
                        typeOf<Recipient>() to TransfersSerializableType3(GalroTroJson.serializer)
                    ),
                    deepLinks = emptyList(),
                    enterTransition = { TransfersNavigationLambda0(13)(this) as EnterTransition },
                    exitTransition = { TransfersNavigationLambda0(18)(this) as ExitTransition },
                    popEnterTransition = { TransfersNavigationLambda0(19)(this) as EnterTransition },
                    popExitTransition = { TransfersNavigationLambda0(20)(this) as ExitTransition },
                    content = { TransfersNavigationLambda5(controller, 0)(this, it) }
                )
                // The two edit routes use the same argument types as the summary, but each uses
                // its own pair of serializable-type classes, all built from the same
                // GalroTroJson.serializer.
                builder.composable<DayOfEventNavRoute.EditTransferTicketSelection>(
                    typeMap = mapOf(
                        typeOf<List<String>>() to TransfersSerializableType4(GalroTroJson.serializer),
                        typeOf<Recipient>() to TransfersSerializableType5(GalroTroJson.serializer)
                    ),
                    deepLinks = emptyList(),
                    enterTransition = { TransfersNavigationLambda0(22)(this) as EnterTransition },
                    exitTransition = { TransfersNavigationLambda0(23)(this) as ExitTransition },
                    popEnterTransition = { TransfersNavigationLambda0(24)(this) as EnterTransition },
                    popExitTransition = { TransfersNavigationLambda0(25)(this) as ExitTransition },
                    content = { TransfersNavigationLambda5(controller, 1)(this, it) }
                )
                builder.composable<DayOfEventNavRoute.EditTransferRecipientSelection>(
                    typeMap = mapOf(
                        typeOf<List<String>>() to TransfersSerializableType6(GalroTroJson.serializer),
                        typeOf<Recipient>() to TransfersSerializableType7(GalroTroJson.serializer)
                    ),
                    deepLinks = emptyList(),
                    enterTransition = { TransfersNavigationLambda0(7)(this) as EnterTransition },
                    exitTransition = { TransfersNavigationLambda0(8)(this) as ExitTransition },
                    popEnterTransition = { TransfersNavigationLambda0(9)(this) as EnterTransition },
                    popExitTransition = { TransfersNavigationLambda0(10)(this) as ExitTransition },
                    content = { TransfersNavigationLambda5(controller, 2)(this, it) }
                )
                // Registration has no result to report, because the graph is changed in place on
                // the builder.
                return Unit
            }

            // Branch 1 starts a bulk sale that creates listings from the given ticket groups,
            // tagged with the MY_TICKETS origin. The list is not checked, so an empty list is sent
            // to the sale route as it is.
            1.toByte() -> {
                val listingIds = input as List<TicketGroupMeta>
                this.controller.navigate(
                    DayOfEventNavRoute.BulkTicketSale(
                        BulkTicketSaleArgs(
                            UiOrigin.MY_TICKETS,
                            SellAction.CreateListings(listingIds)
                        )
                    )
                )
                return Unit
            }

            // Branch 2 opens the same BulkTicketSale route with the same origin and differs only
            // in the action: it edits the single listing named by the input string.
            2.toByte() -> {
                val listingId = input as String
                this.controller.navigate(
                    DayOfEventNavRoute.BulkTicketSale(
                        BulkTicketSaleArgs(
                            UiOrigin.MY_TICKETS,
                            SellAction.EditListing(listingId)
                        )
                    )
                )
                return Unit
            }

            // Branch 3 passes the payout arguments unchanged into the Payout route.
            3.toByte() -> {
                val args = input as PayoutNavDestination.Args
                this.controller.navigate(
                    DayOfEventNavRoute.Payout(args)
                )
                return Unit
            }

            else -> {
                // Every byte other than 0 to 3, negative values included, lands here. The bare
                // cast throws on a wrong type; otherwise it smart-casts input for the navigate
                // call.
                input as TransferConfirmationArgs
                this.controller.navigate(
                    DayOfEventNavRoute.TransferConfirmation(input)
                )
                return Unit
            }
        }
    }
}
