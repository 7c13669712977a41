/*
 * A fragment for picking a transfer recipient: text typed into the query field goes through a
 * debounced relay into fetchSuggestions. That method runs a remote user-suggestion lookup and a
 * local contacts lookup in parallel, then publishes the merged result into a state flow. A Compose
 * list renders that flow as rows, and a separate collector swaps in an empty layout when nothing
 * matched and contacts permission is missing. Tapping a row passes the recipient and this
 * fragment's Args to a summary fragment stacked over this one. Suggestions survive recreation
 * through the instance-state bundle.
 */
package com.galrotro.android.transfers.recipient

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.databinding.SgTransferRecipientFragmentBinding
import com.galrotro.android.transfers.presentation.recipient.mapContacts
import com.galrotro.android.transfers.presentation.recipient.parseRecipient
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientComposables
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.utilities.Bundles
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumTransfersSummaryEditItemType
import com.galrotro.java.tracker.TsmTransfersSummaryEditSuccess
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

public class TransferRecipientFragment :
    BaseGalroTroFragment<TransferRecipientFragment.State, TransferRecipientFragment.Injector>() {

    @Inject
    lateinit var transfersRepository: TransfersRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var analytics: ActionTracker

    /**
     * Non-null only between onCreateCustomView and onDestroyView; reading binding outside that
     * window throws because of the !! in the getter.
     */
    private var _binding: SgTransferRecipientFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Single source read by both the Compose list and the empty-state collector; it starts with
     * empty Suggestions, so both show nothing until the first fetch lands.
     */
    private val stateFlow = MutableStateFlow(State(Suggestions()))
    /**
     * Holds the latest query text, so a new subscriber in onResume immediately receives the last
     * typed value.
     */
    private val queryRelay = BehaviorRelay.create<String>()
    private var searchQuery: String = ""
    /**
     * Cancelled before every new fetch so a slower, older query can never overwrite results for a
     * newer one.
     */
    private var fetchJob: Job? = null
    /**
     * Stays false for the first pick; because this instance is only hidden, a later pick after
     * returning from the summary counts as an edit and is tracked.
     */
    private var isEdit = false

    /**
     * Every view of this fragment inflates under the SDK theme, because the inflater is cloned
     * with this wrapped context in onCreateCustomView.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws if something other than Suggestions was saved under SAVE_STATE.
        savedInstanceState?.let {
            stateFlow.value = stateFlow.value.copy(
                suggestions = Bundles.requireParcelable(it, SAVE_STATE) as Suggestions
            )
        }

        _binding = SgTransferRecipientFragmentBinding.inflate(inflater.cloneInContext(requireContext()), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireActivity().window.decorView, false)
    }

    override fun onResume() {
        super.onResume()

        // After a pause, the relay replays the last query right behind the startWith blank. The
        // 100 ms debounce keeps only the later value, so the old search is refetched; on a first
        // resume only the blank arrives and recents load. AutoDispose ends the subscription at the
        // matching pause, so resumes never stack subscribers.
        queryRelay
            .startWith("")
            .debounce(QUERY_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(this::fetchSuggestions)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the suggestions are saved; the query text itself is not stored by this fragment.
        outState.putParcelable(SAVE_STATE, stateFlow.value.suggestions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.queryEditText.addTextChangedListener(afterTextChanged = {
            if (it != null) {
                queryRelay.accept(it.toString())
            }
        })

        // set the enclosing bottom sheet to fully expanded while the query field has focus
        binding.queryEditText.setOnFocusChangeListener { focusedView, hasFocus ->
            if (hasFocus) {
                // walk up the parent fragments to find the hosting bottom sheet
                var fragment: Fragment? = this
                var bottomSheetFragment: BottomSheetDialogFragment? = null
                // The loop stops at the nearest BottomSheetDialogFragment ancestor; if there is
                // none, the null-checked chain below does nothing.
                while (fragment != null) {
                    if (fragment is BottomSheetDialogFragment) {
                        bottomSheetFragment = fragment
                        break
                    }
                    fragment = fragment.parentFragment
                }
                bottomSheetFragment?.dialog
                    ?.findViewById<View>(MaterialR.id.design_bottom_sheet)
                    ?.let {
                        BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    }
            } else {
                KeyboardUtils.hideKeyboard(focusedView, false)
            }
        }

        binding.sgComposeView.apply {
            setContent {
                // Each new value set on stateFlow recomposes the list.
                val state by stateFlow.collectAsState()
                LazyColumn(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .heightIn(min = 256.dp),
                    verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                ) {
                    val parsed = state.suggestions.parsed
                    // The row for the typed text itself, such as a parsed email or phone, always
                    // sits at the top.
                    if (parsed !is Recipient.None) {
                        item {
                            TransferRecipientComposables.TransferRecipient(
                                parsed,
                                { showSummary(parsed) },
                                Modifier.padding(horizontal = 20.dp),
                            )
                        }
                    }

                    // Recents are filled only for a blank query, while the other sections are
                    // filled only for a non-blank one, so the list shows either recents or search
                    // results.
                    items(items = state.suggestions.recents) { recipient ->
                        TransferRecipientComposables.TransferRecipient(
                            recipient,
                            { showSummary(recipient) },
                            Modifier.padding(horizontal = 20.dp),
                        )
                    }

                    // Friends and strangers form one run of rows, friends first.
                    items(items = state.suggestions.friends + state.suggestions.strangers) { recipient ->
                        TransferRecipientComposables.TransferRecipient(
                            recipient,
                            { showSummary(recipient) },
                            Modifier.padding(horizontal = 20.dp),
                        )
                    }

                    items(items = state.suggestions.contacts) { recipient ->
                        TransferRecipientComposables.TransferRecipient(
                            recipient,
                            { showSummary(recipient) },
                            Modifier.padding(horizontal = 20.dp),
                        )
                    }
                }
            }
        }

        binding.permissionRequestButton.setOnClickListener {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_CONTACTS),
                0
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // StateFlow re-emits its current value on each restart of this block, so the
            // permission check reruns on every resume, for example after the permission dialog
            // closes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                stateFlow.collect { state ->
                    val hasPermission = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                    // If nothing parsed and there are no contacts or friends, and READ_CONTACTS is
                    // denied, the list is hidden and the empty layout shown; recents and strangers
                    // do not count toward hasQueryResults.
                    val shouldShowEmpty = !state.suggestions.hasQueryResults && !hasPermission

                    binding.sgComposeView.isGone = shouldShowEmpty
                    binding.emptyLayout.isVisible = shouldShowEmpty
                }
            }
        }
    }

    private fun fetchSuggestions(query: String) {
        searchQuery = query.trim()
        // The local copy pins the trimmed query for this coroutine even if the field is changed by
        // a later call.
        val searchQuery = this.searchQuery

        val parsed = parseRecipient(searchQuery)
        fetchJob?.cancel()
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                // An email or phone query skips the remote lookup; otherwise a failed (left)
                // result becomes an empty response, so a network error only removes remote rows.
                val remoteSuggestions = async {
                    when (parsed) {
                        is Recipient.Email, is Recipient.Phone -> UserSuggestionsResponse()
                        else -> {
                            transfersRepository.userSuggestions(searchQuery).fold(
                                ifLeft = { UserSuggestionsResponse() },
                                ifRight = { it },
                            )
                        }
                    }
                }

                // Runs on the IO dispatcher because blockingGet blocks the thread; a blank query
                // skips the database, and any exception becomes an empty list.
                val localSuggestions = async(Dispatchers.IO) {
                    when (searchQuery.isBlank()) {
                        true -> {
                            emptyList()
                        }

                        false -> {
                            try {
                                contactsDatabase
                                    .queryForMatching(searchQuery)
                                    .map { contacts -> mapContacts(contacts) }
                                    .blockingGet()
                            } catch (ignored: Exception) {
                                emptyList()
                            }
                        }
                    }
                }

                // Both lookups run concurrently, so the wait lasts as long as the slower one.
                val remote = remoteSuggestions.await()
                val local = localSuggestions.await()

                val suggestions = when (searchQuery.isBlank()) {
                    // For a blank query only friends are kept, as recents; parsed stays at its
                    // None default.
                    true -> {
                        Suggestions(
                            recents = remote.suggestions?.friends?.map(Recipient::User).orEmpty()
                        )
                    }

                    false -> Suggestions(
                        parsed = parsed,
                        contacts = local,
                        friends = remote.suggestions?.friends?.map(Recipient::User).orEmpty(),
                        strangers = remote.suggestions?.strangers?.map(Recipient::User).orEmpty(),
                    )
                }

                // The whole state is replaced, dropping every section from the previous query. If
                // the job is cancelled or fails, the outer catch swallows the exception and the
                // state is left unchanged.
                stateFlow.value = State(suggestions)
            } catch (ignored: Exception) {
            }
        }
    }

    fun showSummary(recipient: Recipient) {
        // Throws if the fragment was created without Args under ARGS_BUNDLE_KEY.
        val args = Bundles.requireParcelable(requireArguments(), ARGS_BUNDLE_KEY) as Args
        val summaryArgs = TransferSummaryFragment.Args(args.eventId, args.ticketIds, recipient, args.pageViewId)

        // Hiding instead of replacing keeps this instance and its suggestions alive; popping the
        // back stack shows it again.
        parentFragmentManager
            .beginTransaction()
            .hide(this)
            .add(R.id.sg_fragment_container, TransferSummaryFragment().apply {
                // The summary fragment reads its arguments under this key.
                arguments = bundleOf("ARGS" to summaryArgs)
            }, TransferSummaryFragment::class.java.name)
            .addToBackStack(TransferRecipientFragment::class.java.name)
            .commit()

        if (isEdit) {
            TsmTransfersSummaryEditSuccess(
                args.eventId,
                TsmEnumTransfersSummaryEditItemType.RECIPIENT,
            ).let { event ->
                val pageViewId = args.pageViewId
                if (pageViewId != null) {
                    // With a page view id, the event carries the EVENT_TICKETS page identifiers;
                    // without one it is tracked bare.
                    analytics.withPageIdentifiers(pageViewId, PageName.EVENT_TICKETS).track(event)
                } else {
                    analytics.track(event)
                }
            }

        } else {
            isEdit = true
        }
    }

    /**
     * injectSelf calls this to fill the three injected fields before they are used.
     */
    public interface Injector {
        public fun inject(fragment: TransferRecipientFragment)
    }

    @Parcelize
    public data class State constructor(
        val suggestions: Suggestions,
    ) : Parcelable

    /**
     * Each list feeds one section of the Compose list; parsed is None when the query was not
     * recognised as a recipient.
     */
    @Parcelize
    public data class Suggestions(
        val parsed: Recipient = Recipient.None,
        val recents: List<Recipient.User> = emptyList(),
        val contacts: List<Recipient.Local> = emptyList(),
        val friends: List<Recipient.User> = emptyList(),
        val strangers: List<Recipient.User> = emptyList(),
    ) : Parcelable {
        /**
         * True when there is a parsed recipient, any contact or any friend; recents and strangers
         * are ignored.
         */
        val hasQueryResults: Boolean
            get() = parsed !is Recipient.None || contacts.isNotEmpty() || friends.isNotEmpty()
    }

    /**
     * Copied into TransferSummaryFragment.Args together with the chosen recipient.
     */
    @Parcelize
    public data class Args(
        val eventId: Long,
        val ticketIds: Set<String>,
        val pageViewId: String?,
    ) : Parcelable

    private companion object {
        /**
         * Keystrokes arriving less than 100 ms apart trigger only one fetch, for the last value.
         */
        private const val QUERY_DEBOUNCE_MILLIS = 100L
        private const val SAVE_STATE = "suggestions"
        private const val ARGS_BUNDLE_KEY = "args"
    }
}
