/*
 * Turns an event tickets response into wallet item groups and then into display sections.
 * toWalletItemGroups scans ticket groups first and passes second, tags each group with its type
 * and keeps only groups holding at least one ticket with a wallet URL. toContentProps takes such a
 * list, gathers the groups of each type into one section in the order the types first appear, and
 * builds each group's qualifier text and per-item props. Every item's tap is routed to the
 * caller's onTap with the item it came from.
 */
package com.galrotro.wallet.presentation

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.eventtickets.core.logic.SortEventTicketMetaFieldsLogic
import com.galrotro.wallet.presentation.WalletManagerPresentation.Model.ManageableItem
import com.galrotro.wallet.presentation.WalletManagerPresentation.Model.WalletItemGroup
import com.galrotro.wallet.presentation.WalletManagerPresentation.Props.GroupProps
import com.galrotro.wallet.presentation.WalletManagerPresentation.Props.ManageableProps
import com.galrotro.wallet.presentation.WalletManagerPresentation.Props.SectionProps
import dev.zacsweers.metro.Inject
import java.util.TreeSet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

public interface WalletManagerMapper {
    /**
     * Returns groups in response order, with all ticket groups before all passes; a response with
     * neither yields an empty list.
     */
    public fun toWalletItemGroups(response: EventTicketsResponse): List<WalletItemGroup>

    /**
     * Produces one section per distinct group type, keeping groups in input order inside their
     * section.
     */
    public fun toContentProps(
        walletItems: List<WalletItemGroup>,
        onTap: (ManageableItem) -> Unit,
    ): ImmutableList<SectionProps>

    /**
     * Default implementation
     */
    @Inject
    public class Impl(
        private val sortEventTicketMetaFields: SortEventTicketMetaFieldsLogic
    ) : WalletManagerMapper {
        // The list is filled in place by the extension below, so the order of the two calls fixes
        // the order of types in the result.
        override fun toWalletItemGroups(response: EventTicketsResponse): List<WalletItemGroup> {
            val walletItemGroups = ArrayList<WalletItemGroup>()

            walletItemGroups.addEventTicketGroups(
                eventTicketGroups = response.ticketGroups?.data,
                type = WalletItemGroup.Type.Tickets
            )

            walletItemGroups.addEventTicketGroups(
                eventTicketGroups = response.passes?.data,
                type = WalletItemGroup.Type.Passes
            )

            return walletItemGroups
        }

        // Appends to the receiver instead of returning a list; a null group list appends nothing.
        public fun ArrayList<WalletItemGroup>.addEventTicketGroups(
            eventTicketGroups: List<EventTicketGroup>?,
            type: WalletItemGroup.Type
        ) {
            // Group meta fields and each ticket's meta fields are put into a TreeSet, so they
            // follow their natural ordering and entries that compare equal collapse into one. A
            // ticket's qualifier is the greatest of its fields, so its meta must not be empty or
            // last() throws.
            eventTicketGroups?.map { ticketGroup ->
                val sortedTicketMetaFields = SortedEventTicketGroupMetaFields(TreeSet(ticketGroup.ticketMeta))

                // only tickets that can be added to Google Wallet are manageable
                val manageableItems = ticketGroup.tickets
                    .filter { it.googleWalletUrl != null }
                    .map { ticket ->
                        ManageableItem(
                            qualifierMetaField = TreeSet(ticket.meta).last(),
                            manageWalletUri = ticket.googleWalletUrl
                                ?: error("null urls should have already been filtered out")
                        )
                    }

                // A group whose tickets all lack a wallet URL is dropped: 4 tickets with 0 URLs
                // add nothing, while 4 tickets with 2 URLs add one group of 2 items.
                if (manageableItems.isNotEmpty()) {
                    add(
                        WalletItemGroup.IndividuallyManagedItemGroup(
                            type = type,
                            sortedTicketMetaFields = sortedTicketMetaFields,
                            manageableItems = manageableItems,
                        )
                    )
                }
            }
        }

        // An empty list passes through every step and returns an empty list.
        override fun toContentProps(
            walletItems: List<WalletItemGroup>,
            onTap: (ManageableItem) -> Unit,
        ): ImmutableList<SectionProps> {
            // Each group becomes a one-element list holding a type-to-groups pair, so the fold can
            // read its first pair as the candidate entry; the cast requires every input group to
            // be an individually managed group.
            val sections = walletItems.map { walletItemGroup ->
                listOf((walletItemGroup as WalletItemGroup.IndividuallyManagedItemGroup).type to listOf(walletItemGroup))
            }
                // merges groups of the same type into a single entry
                .fold(emptyList<Pair<WalletItemGroup.Type, List<WalletItemGroup>>>()) { acc, current ->
                    val currentType = current.first()
                    // A type not yet seen is appended. A seen type keeps its place with the new
                    // group appended. Types Tickets, Passes, Tickets give [Tickets(2 groups),
                    // Passes].
                    val accInitial = acc.firstOrNull { it.first == currentType.first }
                    // Looking up the type among the entries merged so far decides between adding a
                    // new entry and extending an existing one.
                    when (accInitial) {
                        null -> {
                            // Adding the one-element list appends its single pair as a new entry
                            // at the end.
                            acc + current
                        }
                        else -> {
                            // Rebuilds the list and replaces only the matching entry, so entry
                            // positions stay unchanged.
                            acc.map {
                                if (it.first == currentType.first) {
                                    // Appends the single group of the current pair to that entry's
                                    // existing group list.
                                    accInitial.first to
                                            accInitial.second + currentType.second.first()
                                } else {
                                    it
                                }
                            }
                        }
                    }
                }
                .toMap()
                .map { entry ->
                    val currentGroups = entry.value.map { walletItemGroup ->
                        when (walletItemGroup) {
                            is WalletItemGroup.IndividuallyManagedItemGroup -> GroupProps.ExpandedGroupProps(
                                groupQualifier = walletItemGroup.sortedTicketMetaFields
                                    .take(walletItemGroup.sortedTicketMetaFields.size - 1)
                                    .joinToString(" • ", postfix = " • ${walletItemGroup.manageableItems.size}x") {
                                        "${it.label} ${it.value}"
                                    },
                                manageableItems = walletItemGroup.manageableItems.map { manageableItem ->
                                    ManageableProps(
                                        itemQualifier = manageableItem.qualifierMetaField.label,
                                        itemRank = manageableItem.qualifierMetaField.value,
                                        onIntent = { onTap(manageableItem) }
                                    )
                                }.toImmutableList()
                            )
                            // One link manages the whole group: the last meta field names the
                            // items and the others with the ticket count qualify the group.
                            is WalletItemGroup.ManageableGroup -> {
                                // The last field needs at least one field present; it also builds
                                // the ManageableItem passed to onTap, so a tap carries the group's
                                // URL.
                                val qualifierField = walletItemGroup.sortedTicketMetaFields.last()
                                // As in the branch above, the qualifier joins every field but the
                                // last as "label value" with " • " and ends with the count: fields
                                // A 1, B 2, C 3 with 3 tickets give "A 1 • B 2 • 3x", and a single
                                // field gives just " • 3x".
                                GroupProps.ManageableGroupProps(
                                    groupQualifier = walletItemGroup.sortedTicketMetaFields
                                        .take(walletItemGroup.sortedTicketMetaFields.size - 1)
                                        .joinToString(" • ", postfix = " • ${walletItemGroup.ticketCount}x") {
                                            "${it.label} ${it.value}"
                                        },
                                    content = ManageableProps(
                                        itemQualifier = qualifierField.label,
                                        itemRank = qualifierField.value,
                                        onIntent = { onTap(ManageableItem(qualifierField, walletItemGroup.manageWalletUri)) }
                                    )
                                )
                            }
                        }
                    }

                    // Keys are already unique after the fold and toMap keeps their order, so
                    // sections follow the first appearance of each type.
                    SectionProps(
                        entry.key,
                        currentGroups.toImmutableList()
                    )
                }
                .toImmutableList()

            // The result is an immutable list, so callers cannot change the sections after they
            // are built.
            return sections
        }
    }
}
