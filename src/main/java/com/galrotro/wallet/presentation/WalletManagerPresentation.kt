package com.galrotro.wallet.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.ImmutableList

internal class WalletManagerPresentation(
    private val effects: WalletManagerEffects,
    private val mapper: WalletManagerMapper,
) : OolongPresentation<WalletManagerPresentation.Message, WalletManagerPresentation.Model, WalletManagerPresentation.Props>,
    WalletManagerMapper by mapper {

    data class Model(
        val seed: Long,
        val manageableData: Async<EventTicketsResponse>,
        val unwrapWalletUriOperation: Async<String>,
    ) {
        sealed interface WalletUriUnwrapFailure {
            object NotYetPrinted : WalletUriUnwrapFailure, UnknownDomain {
                /**
                 * An object is created once, so every NotYetPrinted failure shares this same
                 * exception instance, including its stack trace.
                 */
                override val failure: UnknownDomain.Failure =
                    UnknownDomain.Failure(RuntimeException("Ticket has not yet been printed"))
            }

            @JvmInline
            value class RestrictedNetworkFailure(
                val value: GalroTroRestrictedApiFailureDomain,
            ) : WalletUriUnwrapFailure, GalroTroRestrictedApiFailureDomain by value
        }

        data class ManageableItem(
            val qualifierMetaField: TicketMeta,
            val manageWalletUri: String,
        )

        sealed interface WalletItemGroup {
            val type: Type

            enum class Type {
                Tickets,
                Passes,
            }

            /**
             * Each item carries its own manage URI, so items are managed one by one.
             */
            data class IndividuallyManagedItemGroup(
                override val type: Type,
                val sortedTicketMetaFields: SortedEventTicketGroupMetaFields,
                val manageableItems: List<ManageableItem>,
            ) : WalletItemGroup

            /**
             * One URI manages the whole group; ticketCount stands in for the individual items.
             */
            data class ManageableGroup(
                override val type: Type,
                val manageWalletUri: String,
                val sortedTicketMetaFields: SortedEventTicketGroupMetaFields,
                val ticketCount: Int,
            ) : WalletItemGroup
        }
    }

    data class Props(
        val screenMode: ScreenMode = ScreenMode.Add,
        val contentProps: AsyncProps<ContentProps>,
        val unwrapWalletUriOperation: Async<String>,
        val onDismissed: () -> Unit,
    ) {
        @JvmInline
        value class ContentProps(
            val sections: ImmutableList<SectionProps>,
        ) : ImmutableList<SectionProps> by sections

        data class SectionProps(
            val type: Model.WalletItemGroup.Type,
            val groups: ImmutableList<GroupProps>,
        )

        sealed class GroupProps {
            data class ManageableGroupProps(
                val groupQualifier: String,
                val content: ManageableProps,
            ) : GroupProps()

            data class ExpandedGroupProps(
                val groupQualifier: String,
                val manageableItems: ImmutableList<Model.ManageableItem>,
            ) : GroupProps()
        }

        data class ManageableProps(
            val onManageClicked: () -> Unit,
            val label: String,
            val value: String,
        )

        enum class ScreenMode {
            Add, View
        }
    }

    sealed interface Message {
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

        object OnDismissed : Message

        data class OnManageableItemClicked(
            val uri: String,
        ) : Message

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
     * Only init receives the effects and only view receives the mapper; update gets neither.
     */
    override val init = initFunction(effects)
    override val update = updateFunction()
    override val view = viewFunction(mapper)
}
