/*
 * Drives TransferRecipientPresentation.update by hand with two suggestion queries and their
 * replies, feeding each returned model into the next call and keeping only the model from each
 * result pair. The effects update returns are dropped, so the stub repository and the contacts
 * database are there only to build the presentation.
 */
package com.galrotro.android.transfers.presentation.recipient

import android.app.Application
import com.galrotro.android.social.contacts.AndroidContactsDatabase
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.UserSuggestions
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.presentation.Async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferRecipientPresentationTest {

    /** update never runs the effects it returns, so no request reaches this repository. */
    private val repository = object : TransfersRepository {
        override suspend fun sendTransfer(request: TransferRequest) = TODO()
        override suspend fun transferDetails(transferId: String, transferSignature: String) = TODO()
        override suspend fun cancelTransfer(transferId: String) = TODO()
        override suspend fun transfersEvent(eventId: Long) = TODO()
        override suspend fun transfersEventSummary(eventId: Long, ticketIds: Set<String>) = TODO()
        override suspend fun userSuggestions(query: String?) = TODO()
    }

    /** The reply to an earlier query, arriving after the latest query's reply, leaves the latest suggestions shown. */
    @Test
    fun lateReplyToAnEarlierQueryIsDropped() {
        val presentation = TransferRecipientPresentation(
            TransferRecipientEffects(repository, AndroidContactsDatabase(RuntimeEnvironment.getApplication())),
            WindowInsetsConfig(shouldApplyWindowInsets = false),
        )
        fun reply(query: String, userId: String) = TransferRecipientMessage.OnUserSuggestionsResult(
            UserSuggestionsResponse(suggestions = UserSuggestions(friends = listOf(SgUser(id = userId)))),
            query,
        )

        // Suggestions start as Uninitialized; each step keeps only first, the model.
        var model = TransferRecipientModel(Async.Uninitialized)
        model = presentation.update(TransferRecipientMessage.FetchUserSuggestions("jo"), model).first
        // "joan" is now the latest query, after "jo".
        model = presentation.update(TransferRecipientMessage.FetchUserSuggestions("joan"), model).first
        // The latest query's reply arrives first, carrying user "2".
        model = presentation.update(reply("joan", "2"), model).first
        // The earlier query's reply, carrying user "1", arrives last and must leave the "joan"
        // suggestions in place.
        model = presentation.update(reply("jo", "1"), model).first

        // Exactly one recipient, user "2": user "1" showing here, alone or alongside, means the
        // late reply was applied.
        assertEquals(listOf(Recipient.User(SgUser(id = "2"))), model.suggestions.successOrNull())
    }
}
