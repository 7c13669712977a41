/*
 * A single click listener serves several screens and picks its behaviour by classId, casting its
 * three untyped captures for that case. Case 0 handles the picture-source dialog, case 1 tracks
 * and opens a tapped performer, case 2 opens a box-office link, and any other id forwards to a
 * captured callback.
 */
package com.galrotro.android.ui.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galrotro.android.R
import com.galrotro.android.adapters.TabbedPerformersAdapter
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.android.ui.activities.`TabbedTrackingActivity$listener$1`
import com.galrotro.android.ui.activities.showError
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.android.ui.multistateview.GaNoTicketsStateViewProvider
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ApiPrimaryLink
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin
import com.galrotro.java.tracker.TsmEventBoxOfficeClick
import com.galrotro.java.tracker.TsmPerformerClick
import java.math.BigDecimal

public class UserEditFragmentLambda19(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val classId: Int,
) : View.OnClickListener {
  override public fun onClick(v: View) {
    when (classId) {
      0 -> {
        val fragment = first as UserEditFragment
        // Taking a picture does nothing when the fragment has no camera intent.
        if ((v.getId() == R.id.dialog_take_picture)) {
          val takePictureIntent = fragment.takePictureIntent
          if (takePictureIntent != null) {
            fragment.launchCameraIntent(takePictureIntent)
          }
        } else if ((v.getId() == R.id.dialog_select_picture)) {
          val title: String = fragment.getString(2131952909)
          // The chooser wraps the captured gallery Intent, and its result comes back to the
          // fragment under request code 4.
          fragment.startActivityForResult(Intent.createChooser(second as Intent,
              title), 4)
        }

        (third as AlertDialog).dismiss()
      }
      1 -> {
        val delegate = (first as TabbedPerformersAdapter).delegate
        // The row's data must be a TrackedPerformer, and the holder supplies the position that is
        // recorded as its rank.
        val trackedPerformer = (second as AdapterItemView<*>).data as TrackedPerformer
        val adapterPosition = (third as TypedHolder<*>).adapterPosition
        // The click is passed up from the adapter delegate through the fragment listeners to the hosting activity.
        val performersListener = delegate.`this$0`.listener as
            `TabbedTrackingFragment$tabbedPerformersFragmentListener$1`
        val trackingListener = performersListener.`this$0`.listener as `TabbedTrackingActivity$listener$1`
        val activity = trackingListener.`this$0`
        val performer = trackedPerformer.performer
        val click = TsmPerformerClick(performer.id, TsmEnumPerformerUiOrigin.TRACKING, performer.hasImage())
        // The page view id comes from the activity's saved state, so the click is tied to the page
        // view that showed it.
        click.page_view_id = (activity.pageViewIdSavedStateProvider.state as PageViewId).value
        // The rank is the zero-based adapter position, so the third row is recorded as 2.
        click.absolute_rank = adapterPosition.toLong()
        // This case requires the performer's stats to be present.
        click.total_events = performer.stats!!.eventCount.toLong()
        click.score = BigDecimal.valueOf(performer.score)
        activity.analytics.track(click)
        activity.navigator.navigate(PerformerNavDestination(
            PerformerNavDestination.PerformerArgs.ByPerformerObject(performer, null, null, null)))
      }
      2 -> {
        val `this`: GaNoTicketsStateViewProvider = first as GaNoTicketsStateViewProvider
        val eventId = (second as Event).id
        val link = third as ApiPrimaryLink
        `this`.actionTracker.track(TsmEventBoxOfficeClick(eventId, link.url))
        // The client_id query parameter is appended to the link's existing URL before it is
        // opened.
        val uri: Uri = Uri.parse(link.url).buildUpon().appendQueryParameter("client_id",
            "YOUR_CLIENT_ID").build()
        val activity: GAEventActivity = `this`.listener.`this$0`
        // The tracking event is sent before the launch, so it is recorded even when no custom tab
        // can be opened and the error is shown.
        if (!ChromeUtils.launchCustomTabsIntent(activity, uri)) {
          showError(activity, 2131952137)
        }
      }
      else -> {
        // Any classId above 2 lands here, with the captured function called on the transfer data
        // and action.
        val function2: ((ListingTransferData, ListingTransferData.Action) -> Unit) =
            first as ((ListingTransferData, ListingTransferData.Action) -> Unit)
        function2.invoke(second as ListingTransferData, third as ListingTransferData.Action)
      }
    }
  }
}
