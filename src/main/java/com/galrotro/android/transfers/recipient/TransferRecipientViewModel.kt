/*
 * Turns the text typed into a transfer recipient search into grouped recipient suggestions. Each
 * query goes from onQueryChanged into a relay, is debounced, and reaches fetchSuggestions. That
 * method combines a server suggestion request with a local contacts lookup and stores the merged
 * Suggestions in State through execute. buildUiModel wraps the current suggestions in a UiModel.
 * The companion finds a TransferRecipientHost to build the view model and seeds State from the
 * fragment arguments, while onRecipientEdit only sends an analytics event.
 */
package com.galrotro.android.transfers.recipient

import android.util.Patterns
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumTransfersSummaryEditItemType
import com.galrotro.java.tracker.TsmTransfersSummaryEditSuccess
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal class TransferRecipientViewModel @AssistedInject constructor(
  @Assisted initialState: State,
  private val galroTroApi: CoreGalroTroApi,
  private val contactsDatabase: ContactsDatabase,
  private val schedulerFactory: RxSchedulerFactory2,
  val analytics: ActionTracker
) : SgMvRxViewModel<TransferRecipientViewModel.State, TransferRecipientViewModel.UiModel>(initialState) {

  /**
   * Holds the latest raw query text; as a BehaviorRelay it also replays the last value to any new
   * subscriber.
   */
  private val queryRelay = BehaviorRelay.create<String>()

  var isEdit = false
  /**
   * Trimmed copy of the last query that fetchSuggestions handled; only fetchSuggestions writes it,
   * and the zip lambda there reads it again.
   */
  var searchQuery = ""
    private set

  fun onQueryChanged(query: String) {
    queryRelay.accept(query)
  }

  init {
    // startWith("") makes one fetch run before any typing, which fills recents. The debounce
    // passes a query on only after 100 ms with no newer one, so typing "a", "ab", "abc" quickly
    // gives a single fetch for "abc".
    queryRelay
      .startWith("")
      .debounce(100, TimeUnit.MILLISECONDS)
      .subscribe { fetchSuggestions(it) }
  }

  fun onRecipientEdit() {
    // Builds the edit-success event for this event id with item type RECIPIENT. It is tagged with
    // page identifiers for EVENT_TICKETS only when pageViewId is non-null, and tracked plainly
    // otherwise.
    withState { state ->
      TsmTransfersSummaryEditSuccess(
        state.eventId,
        TsmEnumTransfersSummaryEditItemType.RECIPIENT
      ).apply {
        state.pageViewId?.let { pageViewId ->
          analytics.withPageIdentifiers(pageViewId, PageName.EVENT_TICKETS).track(this)
        } ?: analytics.track(this)
      }
    }
  }

  /**
   * The email pattern is checked first, so text that matches both patterns becomes Email; text
   * that matches neither becomes None.
   */
  private fun parseRecipient(query: String): Recipient = when {
    Patterns.EMAIL_ADDRESS.matcher(query).matches() -> Recipient.Email(query)
    Patterns.PHONE.matcher(query).matches() -> Recipient.Phone(query)
    else -> Recipient.None
  }

  private fun fetchSuggestions(query: String) {
    searchQuery = query.trim()

    // A query that parses as an email or phone skips the server call and uses an empty response,
    // so friends and strangers come out empty for it.
    val galrotroSuggestions: Single<UserSuggestionsResponse> = when (parseRecipient(searchQuery)) {
      is Recipient.Email,
      is Recipient.Phone -> {
        // Don't hit the API endpoint when we've parsed out an email address/phone number
        Single.just(UserSuggestionsResponse())
      }

      else -> galroTroApi.userSuggestions(searchQuery)
    }

    // Contacts are searched only for a non-blank query. Each contact expands into one entry per
    // non-blank email, then one per non-blank phone, so a contact with two emails and one phone
    // gives three entries, emails first. A database error becomes an empty list instead of failing
    // the zip.
    val localContacts: Single<List<Recipient>> = if (searchQuery.isNotBlank()) {
      contactsDatabase
        .queryForMatching(searchQuery)
        .map<List<Recipient>> { contacts ->
          val result = mutableListOf<Recipient>()
          contacts.forEach { contact ->
            val phones = contact.phones
              .filter { it.isNotNullOrBlank() }
              .map { Recipient.Local.Phone(contact.id, contact.imageUri, contact.name.orEmpty(), it) }
            val emails = contact.emails
              .filter { it.isNotNullOrBlank() }
              .map { Recipient.Local.Email(contact.id, contact.imageUri, contact.name.orEmpty(), it) }
            result += emails + phones
          }
          result
        }
        .onErrorReturn { listOf() }
    } else {
      Single.just(emptyList())
    }

      // zip waits for both sources. A blank query fills only recents, taken from the server's
      // friends list; any other query fills parsed, contacts, friends and strangers. The work is
      // subscribed on the api scheduler.
      Single
        .zip(galrotroSuggestions, localContacts) { suggestions, contacts ->
          if (searchQuery.isBlank()) {
            Suggestions(
              parsed = Recipient.None,
              recents = suggestions.suggestions?.friends.orEmpty().map { Recipient.User(it) },
              contacts = listOf(),
              friends = listOf(),
              strangers = listOf()
            )
          } else {
            Suggestions(
              parsed = parseRecipient(searchQuery),
              recents = listOf(),
              contacts = contacts,
              friends = suggestions.suggestions?.friends.orEmpty().map { Recipient.User(it) },
              strangers = suggestions.suggestions?.strangers.orEmpty().map { Recipient.User(it) }
            )
          }
        }
        .subscribeOn(schedulerFactory.api())
    .execute { asyncSuggestions ->
      val state = this
      // execute reports loading, success and failure. Only a success replaces the suggestions, and
      // a null success value becomes an empty Suggestions. While loading or after a failure the
      // previous suggestions stay, so the list does not clear mid-request.
      val suggestions = if (asyncSuggestions is Success) {
        asyncSuggestions.invoke() ?: Suggestions()
      } else {
        state.suggestions
      }

      state.copy(suggestions = suggestions)
    }
  }

  data class State(
    val eventId: Long,
    val ticketIds: Set<String>,
    val suggestions: Suggestions,
    val pageViewId: String?
  ) : MvRxState

  class Suggestions(
    parsed: Recipient,
    val recents: List<Recipient>,
    val contacts: List<com.galrotro.android.transfers.recipient.Recipient>,
    val friends: List<com.galrotro.android.transfers.recipient.Recipient>,
    val strangers: List<com.galrotro.android.transfers.recipient.Recipient>
  ) {

    /**
     * Set the result based on how the input query can be parsed
     */
    val parsed: Recipient = parsed

    /**
     * Did the query string yield any actual results?
     */
    val hasQueryResults = (parsed !is Recipient.None) || contacts.isNotEmpty() || friends.isNotEmpty() || strangers.isNotEmpty()

    /**
     * Empty suggestions with parsed None; used as the initial state and as the fallback for a null
     * result.
     */
    constructor() : this(Recipient.None, listOf(), listOf(), listOf(), listOf())

    /**
     * Compares the five constructor values; hasQueryResults is derived from them, so it is left
     * out.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Suggestions) return false

      if (parsed != other.parsed) return false
      if (recents != other.recents) return false
      if (contacts != other.contacts) return false
      if (friends != other.friends) return false
      if (strangers != other.strangers) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds the same five fields as equals with the usual 31 multiplier, so equal objects hash
      // alike.
      var result = parsed.hashCode()
      result = 31 * result + recents.hashCode()
      result = 31 * result + contacts.hashCode()
      result = 31 * result + friends.hashCode()
      result = 31 * result + strangers.hashCode()
      return result
    }

    override fun toString(): String {
      return "Suggestions(parsed=$parsed, recents=$recents, contacts=$contacts, friends=$friends, strangers=$strangers)"
    }
  }

  /**
   * Always succeeds and only rewraps the current suggestions; it assumes the state passed in is
   * this view model's State.
   */
  override fun buildUiModel(state: MvRxState): Async<UiModel> {
    return Success(
      UiModel(
        (state as State).suggestions
      )
    )
  }

  class UiModel(
    val suggestions: Suggestions
  ) {
    /**
     * Equality depends only on the wrapped suggestions.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UiModel) return false

      if (suggestions != other.suggestions) return false

      return true
    }

    override fun hashCode(): Int {
      return suggestions.hashCode()
    }

    override fun toString(): String {
      return "UiModel(suggestions=$suggestions)"
    }
  }

  @AssistedFactory
  interface Factory : SgMvRxViewModel.Factory<State, UiModel, TransferRecipientViewModel>

  companion object : SgMvRxViewModelFactory<State, UiModel, TransferRecipientViewModel, TransferRecipientComponent, Factory>(
    true,
    { viewModelContext: ViewModelContext ->
      if (viewModelContext is FragmentViewModelContext) {
        // The search starts at the fragment itself, so the fragment can also provide the
        // component.
        val fragment = viewModelContext.fragment
        // Walk up the parent fragments looking for one that provides the host component
        var current: Fragment? = fragment
        var fromFragments: Any? = null
        // Stops at the first fragment up the parentFragment chain whose component is a
        // TransferRecipientHost.
        while (current != null) {
          val candidate = (current as? ComponentProvider<*>)?.component
          if (candidate is TransferRecipientHost) {
            fromFragments = candidate
            break
          }
          current = current.parentFragment
        }
        // If no fragment matched, the fragment's host component is used, then the activity's
        // component; neither fallback is checked for the host type before the cast below.
        val component = fromFragments
          ?: (fragment.host as? ComponentProvider<*>)?.component
          ?: (fragment.activity as? ComponentProvider<*>)?.component
        // When no component is found at all, this throws IllegalArgumentException naming the
        // fragment.
        requireNotNull(component) {
          "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${TransferRecipientHost::class.simpleName}"
        }
        (component as TransferRecipientHost).transferRecipientComponent()
      } else {
        (viewModelContext.activity as TransferRecipientHost).transferRecipientComponent()
      }
    }
  ) {
    /**
     * Called when the view model does not exist yet.
     */
    override fun initialState(viewModelContext: ViewModelContext, injector: TransferRecipientComponent): State {
      // Event id, ticket ids and page view id come from the fragment arguments, and suggestions
      // start empty until the first fetch succeeds.
      val args = viewModelContext.args<TransferRecipientFragment.Args>()
      return State(args.eventId, args.ticketIds, Suggestions(), args.pageViewId)
    }
  }
}
