/*
 * One Runnable type carries an integer selector and two untyped values, and run() casts that pair
 * to the types its selector expects before doing one action with them. Selector 0 ties to
 * DispatchQueue: it appends a runnable to the shared queue and drains it, so the work runs at once
 * only while the queue is unpaused or finished, and otherwise waits in the queue. The other
 * selectors forward to fragment, view, job, database and observer code. Any selector without its
 * own branch falls to the last branch, and values that don't match a branch's casts throw
 * ClassCastException.
 */
package androidx.lifecycle

import android.app.job.JobParameters
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.Operation

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.config.DeviceCacheManager
import com.mparticle.internal.KitsLoadedCallback
import com.mparticle.kits.KitManagerImpl
import com.galrotro.android.GoogleMapsStaticMapsUrlHelper
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment
import com.galrotro.android.db.tracking.TrackingDatabaseSqldelightImpl
import com.galrotro.android.event.presales.PresalesBottomSheetFragment
import com.galrotro.android.event.presales.`PresalesBottomSheetFragment$$ExternalSyntheticLambda1`
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.ui.views.autocomplete.AutocompleteItemView
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView
import com.galrotro.android.ui.views.venue.VenueHeaderView
import com.galrotro.android.ui.views.venue.VenueLongHeaderView
import com.galrotro.android.ui.widgets.GalroTroEditText
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.venue.Venue
import com.zopim.android.sdk.R

import java.math.BigDecimal

import kotlin.math.roundToInt

/**
 * Runnable that performs one of several actions on its two captured values,
 * chosen by [classId].
 */
class DispatchQueueRunnable(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * The casts to generic types, such as List<Nothing> and Observer<in Operation.State>, can't be
     * checked at runtime, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The selector is fixed at construction, so each instance always performs the same branch
        // however many times it runs.
        when (classId) {
            0 -> {
                val queue = first as DispatchQueue
                val runnable = second as Runnable
                // offer adds the runnable at the tail, so work runs in arrival order; check throws
                // IllegalStateException with this message if offer reports false.
                check(queue.queue.offer(runnable)) { "cannot enqueue any more runnables" }
                // If a drain is already in progress, this call returns at once, and the outer
                // drain loop picks up the newly added runnable on its next pass instead of running
                // it recursively.
                queue.drainQueue()
            }
            // Passes the callback and the loaded typeface to the callback's helper.
            1 -> ResourcesCompat.FontCallback.`$r8$lambda$ogWJ7e4UAkgZnU7fNvmJ6umiBig`(
                first as ResourcesCompat.FontCallback,
                second as Typeface
            )
            2 -> {
                val policy = first as FragmentStrictMode.Policy
                val violation = second as Violation
                // Delivers the violation to the listener held by the policy.
                policy.listener.onViolation(violation)
            }
            3 -> {
                // The name may be null, in which case the log message shows "null".
                val fragmentName = first as String?
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // Rethrowing makes the violation escape run(), so it propagates to whatever thread
                // runs this runnable.
                throw violation
            }
            4 -> ProfileInstallerInitializer.`$r8$lambda$QGpANLTF0YGY0pXfe2eje4OKwkc`(
                first as ProfileInstallerInitializer,
                second as Context
            )
            6 -> {
                val wrapper = first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val info = second as WindowLayoutInfo
                // Forwards the new layout info to the callback wrapped by the backend.
                wrapper.callback.accept(info)
            }
            7 -> {
                val service = first as JobInfoSchedulerService
                val parameters = second as JobParameters
                // Passing false tells JobScheduler the job ended and should not be rescheduled.
                service.jobFinished(parameters, false)
            }
            8 -> {
                val manager = first as DeviceCacheManager
                val context = second as Context?
                if (manager.sharedPref == null && context != null) {
                    // Preferences are opened only once: later runs keep the existing object, and a
                    // null context leaves it null; 0 is Context.MODE_PRIVATE.
                    manager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            9 -> KitManagerImpl.`$r8$lambda$lHLpvmq04PtgoJLPu_eSVCfcdgM`(
                first as KitManagerImpl,
                second as KitsLoadedCallback
            )
            10 -> MyTicketsBuzzfeedTransferIncomingNormalView.`$r8$lambda$vyPVBjRRVsTGKuQykbfoeDIAipg`(
                first as MyTicketsBuzzfeedTransferIncomingNormalView,
                second as List<Nothing>
            )
            11 -> {
                val view = first as View
                val fragment = second as BaseOrderStatusDetailsDialogFragment
                // Requires the view's direct parent to be a FrameLayout inside a CoordinatorLayout
                // with a BottomSheetBehavior; any other arrangement throws ClassCastException.
                val parent = view.parent as FrameLayout
                val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.mBehavior as BottomSheetBehavior<*>
                // The peek is 80% of screen height, truncated: a 1999 px display gives 1599.2, so
                // 1599.
                behavior.setPeekHeight((fragment.resources.displayMetrics.heightPixels * 0.8f).toInt())
            }
            12 -> {
                val fragment = first as TicketSaleFragment
                val price = second as BigDecimal
                // Sets the price first so that fetchPrelist and the focus change follow the new
                // value.
                fragment.setPrice(price)
                fragment.fetchPrelist()
                fragment.clearFocus()
            }
            13 -> {
                val fragment = first as TransferAcceptFragment
                val list = second as List<*>
                val acknowledgements: View = fragment.binding.acknowledgements
                // An empty list hides the acknowledgements view and frees its space; any item
                // shows it.
                acknowledgements.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            14 -> {
                val impl = first as TrackingDatabaseSqldelightImpl
                val performer = second as TrackedPerformer
                // Adds the tracked performer through the database's internal insert.
                impl.internalAddTrackedPerformer(performer)
            }
            15 -> {
                val impl = first as TrackingDatabaseSqldelightImpl
                val venue = second as TrackedVenue
                // Adds the tracked venue through the same internal path as performers.
                impl.internalAddTrackedVenue(venue)
            }
            16 -> {
                val fragment = first as PresalesBottomSheetFragment
                val resources = second as Resources?
                val bottomSheet = fragment.dialog?.window?.decorView
                    ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // If the dialog, its window or the sheet view is missing, nothing changes, not
                // even the key listener.
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // Null resources count as not portrait.
                    val isPortrait = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                    val size = if (isPortrait) {
                        resources!!.displayMetrics.heightPixels
                    } else {
                        // Landscape uses screen width; with null resources the size is 0, giving a
                        // peek of 0. Portrait example: 2400 px height gives 0.85 × 2400 = 2040.
                        resources?.displayMetrics?.widthPixels ?: 0
                    }
                    behavior.setPeekHeight((0.85 * size).roundToInt())
                    // The key listener is installed only when the sheet was found.
                    fragment.dialog?.setOnKeyListener(`PresalesBottomSheetFragment$$ExternalSyntheticLambda1`(fragment))
                }
            }
            17 -> {
                val view = first as EventPromotionView
                val endAction = second as Function0<*>
                // The end action is skipped if the view has left the window by the time this runs.
                if (ViewCompat.isAttachedToWindow(view)) {
                    endAction.invoke()
                }
            }
            18 -> {
                val search = first as GalroTroEditText
                val text = second as String
                search.setText(text)
            }
            19 -> {
                val container = first as LinearLayout
                val view = second as AutocompleteItemView
                // A container shorter than the image centres its children vertically; an equal or
                // taller one aligns them to the top.
                container.gravity = if (container.height < view.binding.image.height) {
                    Gravity.CENTER_VERTICAL
                } else {
                    Gravity.TOP
                }
            }
            20 -> {
                val view = first as DiscoveryFiltersView
                val filters = second as LinearLayout
                // Moves the scroll container up by the filters' full height, so 120 px of filters
                // gives translationY -120.
                view.binding.scrollContainer.translationY = -filters.height.toFloat()
                // The clip rectangle is edited in place to match the filters' width and height.
                view.contentClipBounds.right = filters.width
                view.contentClipBounds.bottom = filters.height
            }
            21 -> {
                val view = first as VenueHeaderView
                val venue = second as Venue
                val builder = view.builder
                builder.venue = venue
                // This header uses zoom 13; the long header below uses 15.
                builder.zoom = 13
                // Width and height are read from the header image at run time, so a header not yet
                // laid out reports 0.
                builder.width = view.imageHeader.width
                builder.height = view.imageHeader.height
                builder.styles.add("feature:administrative|visibility:off")
                builder.styles.add("feature:poi|visibility:off")
                builder.styles.add("feature:transit|visibility:off")
                builder.styles.add("feature:transit.station|visibility:on")
                builder.markerSize = GoogleMapsStaticMapsUrlHelper.MarkerSize.LARGE
                builder.markerColorRes = 2131100377
                val location = venue.location
                if (location != null) {
                    // The map is centred on the venue only when it has a location; otherwise the
                    // builder's existing centre is left as is.
                    builder.centerLatLonLocation = LatLonLocation(location.lat, location.lon)
                }
                // Builds the static map URL from the configured builder and shows it as the header
                // image.
                view.setImage(builder.build().imageUrl)
            }
            22 -> {
                val view = first as VenueLongHeaderView
                val venue = second as Venue
                val builder = view.builder
                builder.venue = venue
                builder.zoom = 15
                builder.width = view.imageHeader.width
                builder.height = view.imageHeader.height
                builder.styles.add("feature:administrative|visibility:off")
                builder.styles.add("feature:poi|visibility:off")
                builder.styles.add("feature:transit|visibility:off")
                builder.styles.add("feature:transit.station|visibility:on")
                builder.markerColorRes = 2131100377
                val location = venue.location
                if (location != null) {
                    builder.centerLatLonLocation = LatLonLocation(location.lat, location.lon)
                }
                view.setImage(builder.build().imageUrl)
            }
            else -> {
                val operation = first as Operation
                val observer = second as Observer<in Operation.State>
                // observeForever registers the observer with no lifecycle owner, so it stays
                // active until something removes it.
                operation.state.observeForever(observer)
            }
        }
    }
}
