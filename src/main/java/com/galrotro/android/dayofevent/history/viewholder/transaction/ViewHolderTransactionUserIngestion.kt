/*
 * Shows a user ticket-ingestion transaction as one history row, through a
 * ViewHolderHistoryUserIngestion that wraps the same item view. bindData casts the transaction and
 * counts tickets across all ticket groups, but binds only the first group and its event. It then
 * chooses the summary text from the ingestion status type and fills the info line with the status
 * and creation date. With no status, the info line is hidden and the PDF filename becomes the
 * summary.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryUserIngestion
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.TicketUtils
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionUserIngestion
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestionStatusType
import com.galrotro.domain.common.model.user.AuthUser

public open class ViewHolderTransactionUserIngestion(
    parent: ViewGroup,
    authUser: AuthUser,
) : ViewHolderTransaction(
    LayoutInflater.from(parent.context).inflate(
        2131558791,
        parent,
        false
    )
)  {
    val sdkViewHolderHistoryUserIngestion: ViewHolderHistoryUserIngestion =
        ViewHolderHistoryUserIngestion(itemView, authUser)

    final override fun bindData(
        transaction: Transaction,
        list: List<*>
    ) {
        transaction as TransactionUserIngestion
        val data: TicketIngestion = transaction.data

        // if there are tickets, count them across all groups and bind the first group
        var totalTicketCount = 0
        // The `!!` and the `[0]` below depend on this check that ticketGroups is neither null nor
        // empty.
        if (data.ticketGroups.isNullOrEmpty().not()) {
            for (group in data.ticketGroups!!) {
                // Groups with null or empty ticket lists add nothing; for example, groups holding
                // 2, none and 3 tickets give a total of 5.
                if (group.tickets?.isNullOrEmpty() == true) {
                    continue
                }
                totalTicketCount += group.tickets?.size ?: 0
            }
            // Only the first group is bound, even when there are several, while the count covers
            // all of them.
            val mainGroup = data.ticketGroups!![0]
            bindTicketGroup(mainGroup, mainGroup.event)
        } else {
            // With no groups, nulls are passed so the base class can clear the ticket-group area.
            bindTicketGroup(null, null)
        }

        val ciHolder = sdkViewHolderHistoryUserIngestion
        val resources = ciHolder.itemView.resources

        val statusType = data.status?.type

        val infoText = ciHolder.textInfo
        val summaryText = ciHolder.textSummary
        if (statusType != null) {
            // Uses createdAt, which must be non-null, rather than a status date as the transfer
            // row does.
            infoText.text = resources
                .getString(
                    2132019085,
                    TicketUtils.getDisplayStatus(resources, data),
                    DateHelper.getDate(ciHolder.itemView.context, data.createdAt!!.time)
                )
            // Visibility is set explicitly because the no-status branch sets GONE, and an earlier
            // bind of this view may have hidden it.
            infoText.visibility = View.VISIBLE

            // Any status type not listed leaves the summary text unchanged, so it keeps whatever
            // it last showed.
            when (statusType) {
                TicketIngestionStatusType.PROCESSING -> summaryText.text = resources.getString(2132019089)

                TicketIngestionStatusType.FAILED -> summaryText.text = resources.getString(2132019088)

                TicketIngestionStatusType.SUCCESS -> {
                    // A success with 3 tickets selects the plural form and fills in 3; a success
                    // with zero tickets uses a plain string instead.
                    if (totalTicketCount > 0) {
                        summaryText.text = resources.getQuantityString(
                            2131886155,
                            totalTicketCount,
                            totalTicketCount
                        )
                    } else {
                        summaryText.text = resources.getString(2132019091)
                    }
                }

                TicketIngestionStatusType.CONDEMNED -> summaryText.text =  resources.getString(2132019087)

                TicketIngestionStatusType.PURGATORY -> summaryText.text = resources.getString(2132019090)

                else -> {
                }
            }
        } else {
            infoText.visibility = View.GONE
            summaryText.text = data.pdfFilename
        }
        // Whatever the status, the avatar shows the signed-in user.
        ciHolder.userAvatarView.setUser(ciHolder.authUser)
    }
}
