/*
 * Shows a bottom sheet that lists an event's transfer ticket groups and opens a ticket's transfer
 * details when the ticket is tapped. onCreate first injects the repository from the nearest
 * component implementing Injector, then reads Args and subscribes to that event's ticket data.
 * Each emission replaces ticketGroups, a Compose state that the content built in onCreateView
 * reads, so the sheet recomposes as data arrives. Injection has to come before the repository is
 * touched in onCreate.
 */
package com.galrotro.android.transfers.manager

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.utilities.Bundles
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dev.zacsweers.metro.Inject
import java.util.Objects
import kotlinx.parcelize.Parcelize

public class TransferManagerFragment : BottomSheetDialogFragment() {
    /**
     * onCreate looks for a component implementing this interface among this fragment, its parents,
     * its host and its activity.
     */
    public interface Injector {
        public fun inject(fragment: TransferManagerFragment)
    }

    /**
     * Read from the arguments under the key "args" both in onCreate and on every ticket click.
     * pageViewId is only passed on to TransferDetailsFragment.
     */
    @Parcelize
    public data class Args(
        val event: Event,
        val pageViewId: String,
    ) : Parcelable

    /**
     * Set only by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    public lateinit var eventTicketsRepository: EventTicketsRepository

    /**
     * Every non-null context is wrapped in the SDK theme, so requireContext in onCreateDialog
     * receives the themed context. This returns null while the fragment is detached.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun getTheme(): Int = R.style.SgBottomSheetDialogTheme

    /**
     * Starts empty, so the sheet renders with no groups until the first emission arrives.
     */
    private var ticketGroups by mutableStateOf<List<TicketGroup>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Take the first injector component up the fragment chain, else the host's or the activity's component.
        var component: Any? = null
        // The walk starts at this fragment itself and stops only at a component that implements
        // Injector.
        var fragment: Fragment? = this
        while (fragment != null) {
            val candidate = (fragment as? ComponentProvider<*>)?.component
            if (candidate is Injector) {
                component = candidate
                break
            }
            fragment = fragment.parentFragment
        }
        // The host and activity fallbacks take any component without checking for Injector, so a
        // component of another type fails the cast below with ClassCastException.
        if (component == null) {
            component =
                (this.host as? ComponentProvider<*>)?.component
                    ?: (this.activity as? ComponentProvider<*>)?.component
        }

        // Only the case where nothing was found reaches error, which throws IllegalStateException.
        if (component == null) {
            error(
                "Some containing object (Fragment parent(s) or Activity of $this " +
                    "must implement ${Injector::class.simpleName})",
            )
        } else {
            (component as Injector).inject(this)
        }

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        val args: Args = Bundles.requireParcelable(requireArguments(), "args")
        // The repository is keyed by the id's string form; for example, an id of 42 becomes "42".
        val eventId = args.event.id.toString()

        (eventTicketsRepository as DayOfEventRepositoryImpl<*>)
            .observeData(eventId)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                // A null response, transferInitiationTransfers or ticketGroups all collapse to an
                // empty list through orEmpty. The subscription was made in onCreate, so
                // AutoDispose disposes it at onDestroy.
                ticketGroups = (it.response as EventTicketsResponse?)?.transferInitiationTransfers?.ticketGroups.orEmpty()
            }
    }

    /**
     * requireContext goes through the getContext override, so the dialog is built with the SDK
     * theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return GalroTroBottomSheetDialog(Objects.requireNonNull(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The content lambda reads ticketGroups, so a new emission from the subscription
        // recomposes the list.
        val view =
            setLegacyContent {
                TransferManagerContent(
                    onBackPress = {
                        dismiss()
                    },
                    ticketGroups = ticketGroups,
                    // A sent ticket opens its transfer's details (with its cancel), as on the event tickets page.
                    onTicketClick = { ticket ->
                        val args: Args = Bundles.requireParcelable(requireArguments(), "args")
                        TransferDetailsFragment.create(args.event, ticket, args.pageViewId)
                            .show(parentFragmentManager, "FRAGMENT_TAG_TRANSFER_DETAILS")
                    },
                )
            }

        view.isNestedScrollingEnabled = false
        return view
    }
}
