/*
 * Drives a sheet that lists an event's tickets and passes and hands a chosen item to an external
 * wallet, in the Oolong init, update and view pattern. init starts observing the event's item
 * groups, and update folds the resulting messages into the model's two Async fields. update also
 * issues effects to dismiss the sheet, to unwrap an item's manage URI and to hand the unwrapped
 * link to a third-party wallet. view builds Props through the mapper and wires each row's click
 * back in as OnManageableItemClicked, so a click first unwraps the URI and only a successful
 * unwrap triggers the handover.
 */
package com.galrotro.wallet.presentation

import androidx.annotation.StringRes
import com.galrotro.android.R
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import oolong.Effect
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.ImmutableList

/**
 * The class also implements WalletManagerMapper by delegating to the mapper it holds, so the
 * mapper's functions can be called on the presentation itself; view still calls mapper explicitly.
 */
class WalletManagerPresentation(
    val effects: WalletManagerEffects,
    private val mapper: WalletManagerMapper,
) : OolongPresentation<WalletManagerPresentation.Message, WalletManagerPresentation.Model, WalletManagerPresentation.Props>,
    WalletManagerMapper by mapper {

    /**
     * seed is a legacy identifier that init converts with EventId.fromLegacy. Both Async fields
     * start Uninitialized, which view shows the same way as Loading.
     */
    data class Model(
        val seed: Long,
        val manageableData: Async<List<WalletItemGroup>, GalroTroRestrictedApiFailureDomain> = Async.Uninitialized,
        val unwrapWalletUriOperation: Async<String, WalletUriUnwrapFailure> = Async.Uninitialized,
    ) {
        sealed interface WalletUriUnwrapFailure {
            /**
             * Implements UnknownDomain with a RuntimeException as its failure, so a
             * not-yet-printed ticket can be handled wherever an unknown failure is expected.
             */
            object NotYetPrinted : WalletUriUnwrapFailure, UnknownDomain {
                override val failure: UnknownDomain.Failure =
                    UnknownDomain.Failure(RuntimeException("Ticket has not yet been printed"))
            }

            /**
             * Forwards every member of the wrapped restricted-API failure by delegation, so it can
             * stand wherever that failure type is expected.
             */
            @JvmInline
            value class RestrictedNetworkFailure(
                val value: GalroTroRestrictedApiFailureDomain,
            ) : WalletUriUnwrapFailure, GalroTroRestrictedApiFailureDomain by value
        }

        /**
         * manageWalletUri is the value view sends in OnManageableItemClicked when this item's row
         * is clicked.
         */
        data class ManageableItem(
            val qualifierMetaField: TicketMeta,
            val manageWalletUri: String,
        )

        /**
         * A group has one of two shapes: ManageableGroup, which has a single URI and a ticket
         * count for the whole group, or IndividuallyManagedItemGroup, whose items each carry their
         * own URI.
         */
        sealed interface WalletItemGroup {
            val type: Type

            enum class Type {
                Tickets,
                Passes,
            }

            data class IndividuallyManagedItemGroup(
                override val type: Type,
                val sortedTicketMetaFields: SortedEventTicketGroupMetaFields,
                val manageableItems: List<ManageableItem>,
            ) : WalletItemGroup

            data class ManageableGroup(
                override val type: Type,
                val manageWalletUri: String,
                val sortedTicketMetaFields: SortedEventTicketGroupMetaFields,
                val ticketCount: Int,
            ) : WalletItemGroup
        }
    }

    /**
     * view never sets screenMode, so the props it builds always use the default, Add.
     */
    data class Props(
        val screenMode: ScreenMode = ScreenMode.Add,
        val contentProps: ContentProps,
        val unwrapWalletUriOperation: Async<String, Model.WalletUriUnwrapFailure>,
        val onDismissed: () -> Unit,
    ) {
        /** The sheet's body: the sections once loaded, an error placeholder, or a spinner. */
        sealed class ContentProps {
            data class Content(val sections: ImmutableList<SectionProps>) : ContentProps()

            /** The placeholder's title and message, as string resources. */
            data class Error(@StringRes val title: Int, @StringRes val message: Int) : ContentProps()

            data object Loading : ContentProps()
        }

        data class SectionProps(
            val groupType: Model.WalletItemGroup.Type,
            val groups: ImmutableList<GroupProps>,
        )

        sealed class GroupProps {
            /** A group managed with one link, shown as a single row. */
            data class ManageableGroupProps(
                val groupQualifier: String,
                val content: ManageableProps,
            ) : GroupProps()

            /** A group whose items are managed one by one, one row each. */
            data class ExpandedGroupProps(
                val groupQualifier: String,
                val manageableItems: ImmutableList<ManageableProps>,
            ) : GroupProps()
        }

        /** One manageable row, e.g. "Seat 3"; onIntent starts adding it to the wallet. */
        data class ManageableProps(
            val itemQualifier: String,
            val itemRank: String,
            val onIntent: () -> Unit,
        )

        enum class ScreenMode {
            Add, View
        }
    }

    sealed interface Message {
        /**
         * Success delegates List, so the message can be read as the list of groups it carries.
         * Failure delegates the restricted-API failure, so the message itself can be stored as a
         * failure.
         */
        sealed interface OnEventTicketsUpdate : Message {
            @JvmInline
            value class Success(
                val walletItemGroups: List<Model.WalletItemGroup>
            ) : OnEventTicketsUpdate, List<Model.WalletItemGroup> by walletItemGroups

            @JvmInline
            value class Failure(
                val value: GalroTroRestrictedApiFailureDomain
            ) : OnEventTicketsUpdate, GalroTroRestrictedApiFailureDomain by value
        }

        /**
         * Sent by the onDismissed callback that view puts into Props.
         */
        object OnDismissed : Message

        data class OnManageableItemClicked(
            val uri: String,
        ) : Message

        /**
         * Success carries the external wallet link that update passes to
         * handoverToThirdPartyWallet; Failure carries the reason the unwrap failed, which update
         * keeps in the model.
         */
        sealed interface OnUnwrapWalletUriResult : Message {
            @JvmInline
            value class Success(val walletLink: String) : OnUnwrapWalletUriResult

            @JvmInline
            value class Failure(
                val failure: Model.WalletUriUnwrapFailure,
            ) : OnUnwrapWalletUriResult
        }
    }

    /**
     * Only init and update run effects and only view uses the mapper. The first effect observes
     * the event's tickets, so groups arrive as OnEventTicketsUpdate messages.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        effects.observeManageableGroups(EventId.fromLegacy(model.seed))
    }

    /**
     * OnDismissed leaves the model unchanged and only navigates back. Every other branch copies
     * the model, and the click and unwrap-success branches also hand an effect to commit.
     */
    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { message, model ->
        when (message) {
            is Message.OnDismissed -> model to effects.navigateBack()
            is Message.OnEventTicketsUpdate.Failure -> commit(model) {
                // The message itself becomes the failure payload, which works because Failure
                // implements GalroTroRestrictedApiFailureDomain. Any groups loaded earlier are
                // replaced, so the sheet shows the error instead of them.
                it.copy(manageableData = Async.Failure(message))
            }
            is Message.OnEventTicketsUpdate.Success -> commit(model) {
                // Each update replaces the whole list, so the latest observed groups are always
                // the ones shown.
                it.copy(manageableData = Async.Success(message.walletItemGroups))
            }
            is Message.OnManageableItemClicked -> commit(
                model = model,
                effect = effects.unwrapUriToExternalWalletLink(uri = message.uri),
            ) {
                // Set while the unwrap effect runs, so the props expose the pending operation
                // until a result message arrives.
                it.copy(unwrapWalletUriOperation = Async.Loading)
            }
            is Message.OnUnwrapWalletUriResult.Success -> commit(
                model = model,
                effect = effects.handoverToThirdPartyWallet(message.walletLink),
            ) {
                // Reset after the handover, so a consumed link is not kept in the model.
                it.copy(unwrapWalletUriOperation = Async.Uninitialized)
            }
            is Message.OnUnwrapWalletUriResult.Failure -> commit(model) {
                // The failure stays in the model until the next click sets Loading again.
                it.copy(unwrapWalletUriOperation = Async.Failure(message.failure))
            }
        }
    }

    /**
     * Content comes from the model's async data, and item rows get dispatch so their clicks come
     * back as messages. The unwrap state is passed through unconverted.
     */
    override val view: (Model, (Message) -> Unit) -> Props = { model, dispatch ->
        Props(
            contentProps = when (val data = model.manageableData) {
                is Async.Success -> Props.ContentProps.Content(
                    mapper.toContentProps(data.data.orEmpty()) { item ->
                        dispatch(Message.OnManageableItemClicked(item.manageWalletUri))
                    },
                )
                // A general failure is a network or server one; any other (Unauthorized) is unknown.
                is Async.Failure -> when (data.failure?.failure) {
                    is GalroTroRestrictedApiFailureDomain.Failure.General -> Props.ContentProps.Error(
                        title = R.string.sg_error_msv_title_network,
                        message = R.string.sg_error_msv_description_network,
                    )
                    else -> Props.ContentProps.Error(
                        title = R.string.sg_wallet_manager_error_title,
                        message = R.string.sg_error_unknown,
                    )
                }
                // Both the state before the first update and Loading show a spinner. A Success
                // whose data is null is mapped as an empty list, so it shows empty content, not an
                // error.
                Async.Loading, Async.Uninitialized -> Props.ContentProps.Loading
            },
            unwrapWalletUriOperation = model.unwrapWalletUriOperation,
            onDismissed = { dispatch(Message.OnDismissed) },
        )
    }
}
