/*
 * Builds the Intents and PendingIntents that open the app's screens, broadcast receivers, map apps
 * and share sheets. Each builder is stateless: it packs its arguments into extras under fixed
 * string keys, or into a URI built from Constants.GalroTroUris, so each receiving screen must read
 * exactly those keys. Discovery list links go through getDiscoveryListDeepLinkIntent. It falls
 * back to the root discovery intent whenever the resource can't form a recognised list URI, and
 * getDiscoveryActivityIntent adds a tracking origin on top. The notification helpers change the
 * intent they are given in place, then wrap it in an immutable PendingIntent.
 */
package com.galrotro.android

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import com.galrotro.java.tracker.TsmEnumListUiOrigin
import android.content.Intent
import android.net.Uri

import com.galrotro.android.constants.Constants
import com.galrotro.android.event.EventRoutingActivity
import com.galrotro.android.livechat.LiveChatActivity
import com.galrotro.android.transfers.TransferActionReceiver
import com.galrotro.android.ui.activities.DiscoveryActivity
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.ui.activities.PaymentMethodsActivity
import com.galrotro.android.ui.activities.PhoneVerificationActivity
import com.galrotro.android.ui.activities.PaymentMethodsAddActivity
import com.galrotro.android.ui.activities.PromoCodeActivity
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.java.tracker.TsmEnumUserContactVerifyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment
import com.zopim.android.sdk.api.ZopimChat

/**
 * This is a central place to be able to generate intents for native screens.
 */
internal object IntentFactory {

  /**
   * Turns a list resource into a deep-link URI and opens DiscoveryActivity on it. It falls back to
   * the root discovery screen when the resource has no path, when the host is not a list host, or
   * when the URI has neither path segments nor a query.
   */
  @Suppress("unused", "UNUSED_PARAMETER")
  fun getDiscoveryListDeepLinkIntent(
    context: Context,
    resource: ListResource,
    listTitle: String?,
  ): Intent {
    val resourcePath = resource.resourcePath ?: return getRootDiscoveryActivityIntent(context)
    // The leading slash is dropped so that the first path segment becomes the URI host. For
    // example, "/lists/abc" gives host "lists" and path "/abc".
    var uriBuilder = Uri.parse(Constants.GalroTroUris.DISCOVERY_LIST.scheme + "://" + resourcePath.removePrefix("/")).buildUpon()

    // A name may carry several values, and each value is appended separately. So {"genre":
    // ["rock", "pop"]} gives "?genre=rock&genre=pop". Null arguments add nothing.
    resource.arguments?.arguments?.let { arguments ->
      for (entry in arguments) {
        val name = entry.key
        for (value in entry.value) {
          uriBuilder = uriBuilder.appendQueryParameter(name, value)
        }
      }
    }
    val uri = uriBuilder.build()

    return if (uri.host in LIST_DEEP_LINK_HOSTS) {
      // For example, "/list" with no arguments gives host "list" with no segments and no query, so
      // it goes to the root.
      if (uri.pathSegments.isEmpty() && uri.query.isNullOrEmpty()) {
        // If there are no path or query params, then just go to the root route
        getRootDiscoveryActivityIntent(context)
      } else {
        Intent(context, DiscoveryActivity::class.java).apply {
          setData(uri)
          putExtra("com.galrotro.android.extraKeys.LIST_TITLE", listTitle)
          // This default origin stays unless getDiscoveryActivityIntent replaces it with a
          // non-null origin.
          putExtra("com.galrotro.android.extraKeys.TSM_LIST_UI_ORIGIN", "browse_search")
        }
      }
    } else {
      getRootDiscoveryActivityIntent(context)
    }
  }

  /**
   * Hosts accepted as list links. Any other host, or no host at all, sends the caller to the root
   * discovery screen.
   */
  private val LIST_DEEP_LINK_HOSTS: Set<String> = setOf("list", "list_version", "lists")

  /**
   * Opens the list of the resource like its deep link does, reporting the given list ui origin.
   */
  fun getDiscoveryActivityIntent(
    context: Context,
    listTitle: String?,
    tsmEnumListUiOrigin: TsmEnumListUiOrigin?,
    resource: ListResource,
  ): Intent = getDiscoveryListDeepLinkIntent(context, resource, listTitle).apply {
    // This runs on whatever intent the builder returned, including the root fallback. A null
    // origin leaves the extra as the builder set it.
    tsmEnumListUiOrigin?.let { putExtra("com.galrotro.android.extraKeys.TSM_LIST_UI_ORIGIN", it.serializedName) }
  }

  fun getPerformerDeepLinkIntent(context: Context, performerId: Long): Intent {
    // The performer URI ends in the id, e.g. PERFORMER/42, and GalroTroActivity passes its launch
    // intent on to its nav controller manager.
    return Intent(context, GalroTroActivity::class.java).apply {
      setData(Constants.GalroTroUris.PERFORMER.buildUpon().appendPath(performerId.toString()).build())
    }
  }

  fun getRootDiscoveryActivityIntent(context: Context): Intent {
    return Intent(context, DiscoveryActivity::class.java).apply {
      // Together these reuse an existing DiscoveryActivity in the task and clear every activity
      // above it, rather than stacking a new copy.
      addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
      putExtra("com.galrotro.android.extraKeys.IS_TOP_PARENT", true)
    }
  }

  /**
   * The accept and decline intents share a component and differ only in extras. PendingIntent
   * matching ignores extras, so the two need different request codes, or the later
   * FLAG_CANCEL_CURRENT call cancels the earlier one.
   */
  fun getTransferAcceptActionIntent(application: Application, requestCode: Int, transfer: Transfer): PendingIntent {
    return Intent(application, TransferActionReceiver::class.java).run {
      // Sets the class loader so the Transfer parcelable can be read back out of the extras.
      setExtrasClassLoader(Transfer::class.java.classLoader)
      putExtra("com.galrotro.android.extraKeys.TRANSFER_ID", transfer.id)
      putExtra("com.galrotro.android.extraKeys.TRANSFER", transfer)
      putExtra("com.galrotro.android.extraKeys.TRANSFER_ACTION", "com.galrotro.android.actions.TRANSFER_ACCEPT")
      PendingIntent.getBroadcast(
        application,
        requestCode,
        this,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
      )
    }
  }

  /**
   * Same as the accept builder except for the TRANSFER_ACTION value.
   */
  fun getTransferDeclineActionIntent(application: Application, requestCode: Int, transfer: Transfer): PendingIntent {
    return Intent(application, TransferActionReceiver::class.java).run {
      setExtrasClassLoader(Transfer::class.java.classLoader)
      putExtra("com.galrotro.android.extraKeys.TRANSFER_ID", transfer.id)
      putExtra("com.galrotro.android.extraKeys.TRANSFER", transfer)
      putExtra("com.galrotro.android.extraKeys.TRANSFER_ACTION", "com.galrotro.android.actions.TRANSFER_DECLINE")
      PendingIntent.getBroadcast(
        application,
        requestCode,
        this,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
      )
    }
  }

  /**
   * Opens the venue page with the venue handed over in the VENUE extra, as the venue extra handler
   * reads it (the data URI carries the fixed extra marker).
   */
  fun getVenueActivity(context: Context, venue: Venue?): Intent {
    return Intent(context, com.galrotro.android.ui.activities.VenueActivity::class.java).apply {
      putExtra("com.galrotro.android.extraKeys.extras.VENUE", venue)
      setData(Constants.GalroTroUris.VENUE.buildUpon().appendPath("xxextraxx").build())
    }
  }

  /**
   * A map app's directions to the venue: its coordinates, labelled with its name.
   */
  fun getVenueDirectionsIntent(venue: Venue): Intent {
    val location = venue.location
    // For example, lat 40.7, lon -74.0 and name "Main Hall" give
    // "geo:0,0?q=40.7,-74.0(Main%20Hall)". The 0,0 centre is left for the query to decide.
    return Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${location?.lat},${location?.lon}(${Uri.encode(venue.name)})"))
  }

  fun getEventActivityIntent(
    context: Context,
    event: Event,
    slideAnimation: Boolean,
  ): Intent {
    // The last expression, setData, returns this same intent, so run yields it.
    return Intent(context, EventRoutingActivity::class.java).run {
      // Sets the class loader so the Event parcelable can be read back.
      setExtrasClassLoader(Event::class.java.classLoader)
      putExtra("com.galrotro.android.extraKeys.extras.EVENT", event)
      putExtra("com.galrotro.android.extraKeys.SLIDE_ANIMATION", slideAnimation)
      val uri = Constants.GalroTroUris.EVENT.buildUpon().appendPath("xxextraxx").build()
      setData(uri)
    }
  }

  fun getEventActivityIntent(
    context: Context,
    eventId: Long,
    fromMyTickets: Boolean,
    listingId: String?,
    showCheckoutPage: Boolean,
  ): Intent {
    // This overload carries only the id in the URI, with no Event extra. fromMyTickets travels as
    // SELLER_MODE.
    return Intent(context, EventRoutingActivity::class.java).run {
      setData(getEventActivityUri(eventId, showCheckoutPage, listingId))
      putExtra("com.galrotro.android.extraKeys.SELLER_MODE", fromMyTickets)
      this
    }
  }

  /**
   * Parameters are appended in a fixed order. For example, id 42, listing "L1" and checkout true
   * give EVENT/42?listing.id=L1&checkout=yes. With a null listing and checkout false the result is
   * just EVENT/42.
   */
  fun getEventActivityUri(eventId: Long, showCheckoutPage: Boolean, listingId: String?): Uri {
    return Constants.GalroTroUris.EVENT.buildUpon().run {
      appendPath(eventId.toString())

      if (listingId != null) {
        appendQueryParameter("listing.id", listingId)
      }

      if (showCheckoutPage) {
        appendQueryParameter("checkout", "yes")
      }

      build()
    }
  }

  /**
   * Plain-text share sheet carrying [url].
   */
  @Suppress("UNUSED_PARAMETER")
  fun getShareIntent(context: Context, url: String?): Intent =
    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null)

  /**
   * Plain-text send intent carrying the app's share link; the caller wraps it in its own chooser.
   */
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun getShareAppIntent(context: Context, appShareLink: String?): Intent =
    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, appShareLink)

  /**
   * The broadcast the geofence jobs register their geofences with; it carries the geofence
   * transition action.
   */
  @JvmStatic
  fun getGeofenceIntent(): Intent =
    Intent(com.galrotro.android.geofencing.receiver.GeofenceTransitionLocalBroadcastRelay.ACTION_GEOFENCE_TRANSITION)

  fun getSettingsIntent(context: Context): Intent {
    return Intent(context, SettingsActivity::class.java).apply {
      // Uses the same single-top and clear-top pair as the root discovery intent, so an existing
      // settings screen is reused.
      addFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP,
      )
    }
  }

  /**
   * Opens the promo code screen for the event; the origins are passed by their serialized names
   * for the tracking of each screen the flow may pass through.
   */
  fun getPromoCodeIntent(
    context: Context,
    eventId: Long,
    marketSlug: String?,
    promocodeApplyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin,
    loginUiOrigin: TsmEnumUserLoginUiOrigin,
    loginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin,
    registerUiOrigin: TsmEnumUserRegisterUiOrigin,
  ): Intent {
    return Intent(context, PromoCodeActivity::class.java).apply {
      putExtra("com.galrotro.android.extraKeys.EVENT_ID", eventId)
      // A null market slug is stored as a null extra rather than being left out.
      putExtra("com.galrotro.android.extraKeys.MARKET_SLUG", marketSlug)
      putExtra("com.galrotro.android.extraKeys.TSM_ENUM_USER_PROMOCODE_APPLY_UI_ORIGIN", promocodeApplyUiOrigin.serializedName)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN", loginUiOrigin.serializedName)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_LOGIN_SPLASH_UI_ORIGIN", loginSplashUiOrigin.serializedName)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN", registerUiOrigin.serializedName)
    }
  }

  /**
   * Opens the payment methods list in [selectionMode]; the origins are passed by their serialized
   * names for the screen's tracking.
   */
  fun getPaymentMethodsActivity(
    context: Context,
    selectionMode: PaymentMethodsListFragment.SelectionMode,
    paymentUiOrigin: TsmEnumUserPaymentUiOrigin,
    paymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin,
    paymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin,
  ): Intent {
    return Intent(context, PaymentMethodsActivity::class.java).apply {
      // The selection mode travels as the enum value itself, while the origins travel as their
      // serialized names.
      putExtra("com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE", selectionMode)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_UI_ORIGIN", paymentUiOrigin.serializedName)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_INFO_UI_ORIGIN", paymentInfoUiOrigin.serializedName)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_EDIT_UI_ORIGIN", paymentEditUiOrigin.serializedName)
    }
  }

  /**
   * Opens the add payment method screen in [addEditMode]; a null [clickId] is sent as -1, which the
   * screen reads as no click id, and [errors] are shown on the form once it opens.
   */
  fun getPaymentMethodsAddActivity(
    context: Context,
    clickId: Long?,
    eventId: String?,
    paymentUiOrigin: TsmEnumUserPaymentUiOrigin,
    paymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin,
    paymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin,
    addEditMode: AddEditMode,
    paymentMethod: PaymentMethod?,
    errors: List<ApiError>,
  ): Intent {
    return Intent(context, PaymentMethodsAddActivity::class.java).apply {
      putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod)
      // Unlike the other keys, this one has no package prefix, so the reader must use it exactly
      // as written.
      putExtra(".extras.PaymentMethodClickId", clickId ?: -1L)
      putExtra("com.galrotro.android.extraKeys.extras.EVENT_ID", eventId)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_UI_ORIGIN", paymentUiOrigin.serializedName)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_INFO_UI_ORIGIN", paymentInfoUiOrigin.serializedName)
      putExtra("com.galrotro.android.extraKeys.TSM_USER_PAYMENT_EDIT_UI_ORIGIN", paymentEditUiOrigin.serializedName)
      putExtra("com.galrotro.android.extraKeys.ADD_EDIT_MODE", addEditMode)
      // The list is copied into an ArrayList because the extra takes that type. An empty list
      // still adds the key.
      putParcelableArrayListExtra("com.galrotro.android.extraKeys.ERRORS", ArrayList(errors))
    }
  }

  fun getMyTicketsIntent(clearTop: Boolean): Intent {
    return Intent(
      Intent.ACTION_VIEW,
      Constants.GalroTroUris.TICKETS,
    ).apply {
      // Limits resolution of the tickets URI to this package, so no other app can take the intent.
      setPackage("com.galrotro.android")
      // REORDER_TO_FRONT brings an existing tickets activity forward. Android ignores it when
      // CLEAR_TOP is also set, so with clearTop the activities above are cleared instead.
      addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
      if (clearTop) {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      }
    }
  }

  /**
   * Opens phone verification for [phoneNumber]; the origin goes along for tracking.
   */
  @JvmStatic
  fun getPhoneVerificationIntent(context: Context, phoneNumber: String, contactVerifyUiOrigin: TsmEnumUserContactVerifyUiOrigin?): Intent =
    Intent(context, PhoneVerificationActivity::class.java).apply {
      putExtra(PhoneVerificationActivity.EXTRA_PHONE_NUMBER, phoneNumber)
      // A null origin is stored as a null string extra.
      putExtra(PhoneVerificationActivity.EXTRA_CONTACT_VERIFY_UI_ORIGIN, contactVerifyUiOrigin?.serializedName)
    }

  /**
   * Opens one ticket group on the tickets screen, which matches tickets "groups/<id>" links.
   */
  @JvmStatic
  fun getTicketGroupIntent(context: Context, ticketGroupId: String): Intent {
    // For example, group "abc" gives TICKETS/groups/abc.
    return Intent(
      Intent.ACTION_VIEW,
      Constants.GalroTroUris.TICKETS
        .buildUpon()
        .appendPath("groups")
        .appendPath(ticketGroupId)
        .build(),
    ).apply {
      // Uses the running app's own package name rather than the fixed package string that the
      // tickets builders use.
      setPackage(context.packageName)
    }
  }

  fun getEventTicketsIntent(
    seed: EventTicketsNavDestination.Seed,
    clearTop: Boolean,
  ): Intent {
    // The event id appears in the URI path, e.g. EVENT_TICKETS/42, while the whole seed rides
    // along under its own key.
    return Intent(
      Intent.ACTION_VIEW,
      Constants.GalroTroUris.EVENT_TICKETS
        .buildUpon()
        .appendPath(seed.eventId.toString())
        .build(),
    ).apply {
      putExtra("EventTicketsNavDestination.Seed", seed)
      setPackage("com.galrotro.android")
      // As in getMyTicketsIntent, REORDER_TO_FRONT has no effect when clearTop adds CLEAR_TOP.
      addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
      if (clearTop) {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      }
    }
  }

  fun createNotificationContentIntent(
    context: Context,
    requestCode: Int,
    intent: Intent,
    flags: Int,
    title: String,
    type: String,
    tag: String?,
  ): PendingIntent = intent
    .run {
      // These extras are written onto the caller's intent object itself, so the caller's intent
      // carries them afterwards. A null tag is stored as null.
      putExtra("com.galrotro.android.extra.EXTRA_IS_VIA_NOTIFICATION", true)
      putExtra("com.galrotro.android.extra.NOTIFICATION_TITLE", title)
      putExtra("com.galrotro.android.extra.NOTIFICATION_TYPE", type)
      putExtra("com.galrotro.android.extra.EXTRA_NOTIFICATION_ACTION", "com.galrotro.android.actions.NOTIFICATION_OPEN")
      putExtra("com.galrotro.android.extra.NOTIFICATION_TAG", tag)
      // Needed because the activity is started from a notification, outside any existing activity
      // task.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      PendingIntent.getActivity(
        context,
        requestCode,
        this,
        flags or PendingIntent.FLAG_IMMUTABLE,
      )
    }

  @Suppress("SameParameterValue")
  fun createNotificationDismissIntent(
    context: Context,
    requestCode: Int,
    intent: Intent,
  ): PendingIntent = intent.run {
    // Like the content intent, this changes the caller's intent in place. It marks the launch as a
    // notification dismissal with no title, type or tag.
    putExtra("com.galrotro.android.extra.EXTRA_IS_VIA_NOTIFICATION", true)
    putExtra("com.galrotro.android.extra.EXTRA_NOTIFICATION_ACTION", "com.galrotro.android.actions.NOTIFICATION_DISMISS")
    PendingIntent.getActivity(
      context,
      requestCode,
      this,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
  }
}

/**
 * Opens the live chat screen. The stand-in chat SDK takes no session config, so the config is not
 * carried.
 */
@Suppress("UNUSED_PARAMETER")
fun getLiveChatIntent(context: Context, config: ZopimChat.SessionConfig): Intent {
  return Intent(context, LiveChatActivity::class.java)
}
