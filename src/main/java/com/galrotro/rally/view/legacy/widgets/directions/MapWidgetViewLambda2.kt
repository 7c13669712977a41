/*
 * Holds three untyped arguments and a kind in one Function0 and casts them back on invoke, so a
 * wrong pairing of kind and arguments fails with ClassCastException only when called. Kind 0
 * builds DeepLinkParams from the Lyft client id and the origin. It then launches the Lyft app if
 * installed, or else opens a signup web page. Kind 1 and every other kind only wrap their
 * arguments in a PerformerMessage and pass it to the given callback.
 */
package com.galrotro.rally.view.legacy.widgets.directions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.lyft.deeplink.DeepLinkParams
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.performer.presentation.effect.PerformerEffects
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.logic.PerformerPresentation

/**
 * kind 0: opens Lyft with (Lyft data, location, view);
 * kind 1: reports a shown performer with (callback, performer, display type);
 * any other kind: retries nearby events with (callback, performer model, string).
 */
class MapWidgetViewLambda2(
  public val first: Any?,
  public val second: Any?,
  public val third: Any?,
  public val kind: Int
) : Function0<Unit> {
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(): Unit {
    when (kind) {
      0 -> {
        // Lyft data may be null, which leaves the client id and the partner parameter null; origin
        // and view must be non-null, or the casts throw.
        val lyftData = first as WidgetsResponse.Widget.Directions.Data.Lyft?
        val origin = second as LatLonLocation
        val builder = DeepLinkParams.Builder()
        builder.clientId = lyftData?.clientId
        val params = DeepLinkParams(null, null, builder.clientId, origin.lat, origin.lon)
        val context = (third as MapWidgetView).getContext()
        val partnerId = params.clientId
        val pm = context.getPackageManager()
        try {
            // Used only as an installation probe: the result is discarded, and a missing package
            // goes to the catch branch.
            pm.getPackageInfo("me.lyft.android", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            // it's me.lyft.android package that doesn't exist
            val uri = "https://www.lyft.com/signup/SDKSIGNUP?clientId=" + partnerId + "&sdkName=android" + "&sdkVersion=" + "2.0.2"
            // The fallback is started only if some activity resolves it, so with no handler
            // nothing happens instead of ActivityNotFoundException.
            val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            if (deeplinkIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(deeplinkIntent)
            }
            // Returning here keeps the deep-link code below from running when the app is absent.
            return
        }
        // A null launch intent skips the ride request without any fallback.
        val deeplinkIntent = context.packageManager.getLaunchIntentForPackage("me.lyft.android")
        if (deeplinkIntent != null) {
            // NEW_TASK lets startActivity work even when the view's context is not an Activity.
            deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val requestString = StringBuilder("lyft://ridetype?id=")
            requestString.append("lyft")
            val pickupLatitude = params.pickupLat
            if (pickupLatitude != null) {
                val pickupLongitude = params.pickupLng
                if (pickupLongitude != null) {
                    requestString.append("&pickup[latitude]=")
                    requestString.append(pickupLatitude.toString())
                    requestString.append("&pickup[longitude]=")
                    requestString.append(pickupLongitude.toString())
                }
            }
            val dropoffLatitude = params.dropoffLat
            if (dropoffLatitude != null) {
                val dropoffLongitude = params.dropoffLng
                if (dropoffLongitude != null) {
                    requestString.append("&destination[latitude]=")
                    requestString.append(dropoffLatitude.toString())
                    requestString.append("&destination[longitude]=")
                    requestString.append(dropoffLongitude.toString())
                }
            }
            if (partnerId != null) {
                requestString.append("&partner=${partnerId}")
            }
            deeplinkIntent.data = Uri.parse(requestString.toString())
            context.startActivity(deeplinkIntent)
        }
      }
      1 -> {
        val onMessage = first as (PerformerMessage) -> Unit
        val performer = second as Performer
        val displayType = third as PerformerEffects.DisplayType
        onMessage(PerformerMessage.OnPerformerShown(performer, displayType))
      }
      else -> {
        val onMessage = first as (PerformerMessage) -> Unit
        val model = second as PerformerModel
        // Both the cast to Id and the !! on the device location throw unless the model has an Id
        // seed and a known location, so this retry path needs both to be set.
        val seed = model.performerSeed as PerformerPresentation.PerformerSeed.Id
        val deviceLocation = model.deviceLocation!!
        onMessage(PerformerMessage.RetryNearbyEvents(seed.id, third as String, deviceLocation))
      }
    }
  }
}
