/*
 * Shows transfer recipient suggestions as an Epoxy list: an optional parsed recipient row, then
 * header-plus-rows sections for recents, friends, contacts and strangers, in that order. Row ids
 * are offset by category, so a recipient listed in several sections gets distinct ids.
 */
package com.galrotro.android.transfers.recipient

import com.airbnb.epoxy.EpoxyController
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlin.properties.Delegates

class TransferRecipientController(
    private val itemClickListener: (Recipient) -> Unit
) : EpoxyController() {

    /**
     * Delegates.observable requests a rebuild on every assignment, even when the new value equals
     * the old one.
     */
    internal var suggestions by Delegates.observable(TransferRecipientViewModel.Suggestions()) { _, _, _ ->
        requestModelBuild()
    }

    /**
     * Only the ordinals are used, as id offsets in uniqueRecipientId, so reordering entries
     * changes every row id.
     */
    enum class Category {
        RECENTS,
        PARSED,
        CONTACTS,
        FRIENDS,
        STRANGERS
    }

    /**
     * For example, a PARSED recipient (ordinal 1) with hashCode 42 gets 10000000042; because an
     * Int hashCode stays within about ±2.1 billion, categories 10 billion apart never produce
     * overlapping ids.
     */
    private fun uniqueRecipientId(recipient: Recipient, category: Category): Long {
        val hashCode = recipient.hashCode()
        val shift = 10000000000 * category.ordinal
        return shift + hashCode
    }

    override fun buildModels() {
        // The parsed row has no header and is skipped when parsed is Recipient.None.
        suggestions.parsed.let { recipient ->
            if (recipient !is Recipient.None) {
                TransferRecipientParsedItemViewModel_()
                    .id(uniqueRecipientId(recipient, Category.PARSED))
                    .recipient(recipient)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }
        // Each header reuses its title string resource as its Epoxy id, which differs per section.
        if (suggestions.recents.isNotNullOrEmpty()) {
            TransferRecipientHeaderItemViewModel_()
                .id(R.string.recipient_category_recents)
                .titleResId(R.string.recipient_category_recents)
                .addTo(this)

            suggestions.recents.forEach { recipient ->
                TransferRecipientItemViewModel_()
                    .id(uniqueRecipientId(recipient, Category.RECENTS))
                    .recipient(recipient)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }

        // Friends are listed before contacts even though the enum declares CONTACTS first, because
        // enum order only affects ids.
        if (suggestions.friends.isNotNullOrEmpty()) {
            TransferRecipientHeaderItemViewModel_()
                .id(R.string.recipient_category_friends)
                .titleResId(R.string.recipient_category_friends)
                .addTo(this)

            suggestions.friends.forEach { recipient ->
                TransferRecipientItemViewModel_()
                    .id(uniqueRecipientId(recipient, Category.FRIENDS))
                    .recipient(recipient)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }

        if (suggestions.contacts.isNotNullOrEmpty()) {
            TransferRecipientHeaderItemViewModel_()
                .id(R.string.recipient_category_contacts)
                .titleResId(R.string.recipient_category_contacts)
                .addTo(this)

            suggestions.contacts.forEach { recipient ->
                TransferRecipientItemViewModel_()
                    .id(uniqueRecipientId(recipient, Category.CONTACTS))
                    .recipient(recipient)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }

        if (suggestions.strangers.isNotNullOrEmpty()) {
            TransferRecipientHeaderItemViewModel_()
                .id(R.string.transfer_recipient_category_anyone)
                .titleResId(R.string.transfer_recipient_category_anyone)
                .addTo(this)

            suggestions.strangers.forEach { recipient ->
                TransferRecipientItemViewModel_()
                    .id(uniqueRecipientId(recipient, Category.STRANGERS))
                    .recipient(recipient)
                    .clickListener(itemClickListener)
                    .addTo(this)
            }
        }
    }
}
