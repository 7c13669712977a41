/*
 * Shares sticker content to the Snapchat camera by building the Creative Kit share intent from
 * fields of the fragment's SnapCreativeKitApi, and does nothing when that api is null. It first
 * checks that the Snapchat package is installed, enabled and at version code 1729 or above; each
 * failed check falls through to opening the Play Store listing. If the checks pass, it fills the
 * intent with a camera deep link, sticker JSON, a file stream, a client app name, kit identifiers
 * and a result PendingIntent. It then logs a share-start server event, launches Snapchat and
 * records a send-latency timer, or reports an error when nothing resolves the intent.
 */
package com.galrotro.eventtickets.view

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.widget.Toast

import androidx.core.content.FileProvider

import com.galrotro.android.R
import com.galrotro.android.ui.fragments.FragmentUtils
import com.snap.corekit.internal.q
import com.snap.corekit.metrics.OpMetricFactory
import com.snap.corekit.metrics.models.CreativeKitEventBase
import com.snap.corekit.metrics.models.CreativeKitShareStart
import com.snap.corekit.metrics.models.KitEventBase
import com.snap.corekit.metrics.models.KitPluginType
import com.snap.corekit.metrics.models.KitType
import com.snap.corekit.metrics.models.ServerEvent
import com.snap.corekit.metrics.models.ServerEventData
import com.snap.creativekit.api.SnapCreativeKitApi
import com.snap.creativekit.internal.SnapCreativeShareResultHandler
import com.snap.creativekit.internal.c
import com.snap.creativekit.models.SnapLiveCameraContent

import java.util.ArrayList
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

internal class SnapchatStickerLauncher(
    private val fragment: EventTicketsFragment,
    private val content: SnapLiveCameraContent,
) {
    /**
     * Suspending only by signature: no step suspends, so everything, including startActivity, runs
     * on the calling thread.
     */
    suspend operator fun invoke() {
        fragment.snapCreativeKitApi?.let { api: SnapCreativeKitApi ->
            val start = System.currentTimeMillis()

            val context = api.mContext
            val clientId = api.mClientId

            val packageManager: PackageManager = context.packageManager
            try {
                // These lookups throw NameNotFoundException when Snapchat is not installed. The
                // catch below is empty, so that case reaches the Play Store fallback, as the
                // disabled and old-version branches do.
                val appInfo = packageManager.getApplicationInfo("com.snapchat.android", 0)
                val packageInfo = packageManager.getPackageInfo("com.snapchat.android", 0)
                if (!appInfo.enabled) {
                    // try play store
                } else if (packageInfo.versionCode < 1729) {
                    // try play store
                } else {
                    api.mOpMetricsManager.a("sendIntentToApp")
                    val aContext = api.mContext
                    val aKitPlugInType = api.mKitPluginType
                    val aSdkIsFromReactNativePlugIn = api.mSdkIsFromReactNativePlugin

                    val intent = Intent("android.intent.action.SEND")

                    val uri = Uri.parse("snapchat://camera?link=$clientId")

                    intent.setDataAndType(uri, "*/*")

                    // Sticker data is added only when content.a is non-null. Its file is exposed
                    // through this app's FileProvider authority, the package name plus
                    // .fileprovider, which getUriForFile requires to be declared.
                    content.a?.let {
                        val contentUri = FileProvider.getUriForFile(
                            aContext,
                            aContext.packageName + ".fileprovider",
                            it.a
                        )
                        val density = aContext.resources.displayMetrics.density
                        val stickerInfo = JSONObject()
                        try {
                            stickerInfo.put("uri", contentUri)
                            stickerInfo.put("posX", it.c.toDouble())
                            stickerInfo.put("posY", it.d.toDouble())
                            stickerInfo.put("rotation", it.b.toDouble())
                            // Sizes are given in dp. A nonzero size also writes a pixel value:
                            // it.g = 100 at density 2.75 gives widthDp 100.0 and width 275.0. A
                            // size of 0 writes only width 0.0 and no widthDp key.
                            if (it.g != 0.0f) {
                                stickerInfo.put("widthDp", it.g.toDouble())
                                stickerInfo.put("width", (it.g * density).toDouble())
                            } else {
                                stickerInfo.put("width", 0.0)
                            }

                            if (it.h != 0.0f) {
                                stickerInfo.put("heightDp", it.h.toDouble())
                                stickerInfo.put("height", (it.h * density).toDouble())
                            } else {
                                stickerInfo.put("height", 0.0)
                            }
                            stickerInfo.put("isAnimated", false)
                        } catch (e: JSONException) {
                        }

                        // The JSON goes out as a string extra. Any keys put before a JSONException
                        // are still included.
                        intent.putExtra("sticker", stickerInfo.toString())

                        // The same content URI is also attached as the standard STREAM extra, so
                        // Snapchat receives the file as well as the sticker description.
                        val pathList: MutableList<Uri> = ArrayList()
                        pathList.add(contentUri)

                        if (pathList.size > 1) {
                            intent.putParcelableArrayListExtra(
                                "android.intent.extra.STREAM",
                                pathList as ArrayList<out Parcelable?>
                            )
                            intent.setAction("android.intent.action.SEND_MULTIPLE")
                        } else if (pathList.isNotEmpty()) {
                            intent.putExtra("android.intent.extra.STREAM", pathList[0])
                        }
                    }

                    if (!TextUtils.isEmpty(content.b)) {
                        intent.putExtra("attachmentUrl", content.b)
                    }
                    // This is a reference comparison against the enum constant, and the plugin
                    // type is sent only when one is set.
                    if (aKitPlugInType !== KitPluginType.NO_PLUGIN) {
                        intent.putExtra("kitPluginType", aKitPlugInType.toString())
                    }
                    intent.putExtra("sdk_is_from_react_native_plugin", aSdkIsFromReactNativePlugIn)

                    val packageName = aContext.packageName
                    val pm = aContext.packageManager
                    // Looks up a label for this app to send as CLIENT_APP_NAME.
                    var appName: String? = null
                    val mainIntent = Intent("android.intent.action.MAIN", null)
                    mainIntent.setPackage(packageName)
                    mainIntent.addCategory("android.intent.category.LAUNCHER")
                    val iterator = pm.queryIntentActivities(mainIntent, 0).iterator()

                    // Each pass either takes the next launcher entry or, once none remain, falls
                    // back to the application label and breaks, so the loop always ends. The first
                    // launcher activity with a non-empty nonLocalizedLabel wins. If the fallback
                    // lookup fails, appName stays null and the extra is skipped.
                    while (true) {
                        if (!iterator.hasNext()) {
                            try {
                                val ai = pm.getApplicationInfo(packageName, 0)
                                if (ai != null) {
                                    val applicationName = pm.getApplicationLabel(ai)
                                    if (applicationName != null) {
                                        appName = applicationName.toString()
                                    }
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                            }
                            break
                        }

                        val resolveInfo = iterator.next()
                        if (resolveInfo.activityInfo != null && !TextUtils.isEmpty(resolveInfo.activityInfo.nonLocalizedLabel)) {
                            appName = resolveInfo.activityInfo.nonLocalizedLabel.toString()
                            break
                        }
                    }

                    if (!TextUtils.isEmpty(appName)) {
                        intent.putExtra("CLIENT_APP_NAME", appName)
                    }

                    // Pinning the package limits resolution to Snapchat, so resolveActivity below
                    // returns null unless Snapchat can handle this SEND.
                    intent.setPackage("com.snapchat.android")
                    intent.putExtra("CLIENT_ID", api.mClientId)
                    intent.putExtra("KIT_VERSION", "2.1.0")
                    intent.putExtra("KIT_VERSION_CODE", "42")
                    intent.putExtra("deep_link_intent", true)
                    if (!TextUtils.isEmpty(api.mRedirectUrl)) {
                        intent.putExtra("KIT_REDIRECT_URL", api.mRedirectUrl)
                    }

                    // Sent as RESULT_INTENT, this PendingIntent broadcasts to
                    // SnapCreativeShareResultHandler when fired. FLAG_ONE_SHOT allows a single
                    // send, and FLAG_IMMUTABLE stops the holder from changing its contents.
                    val resultIntent = Intent(api.mContext, SnapCreativeShareResultHandler::class.java)
                    intent.putExtra(
                        "RESULT_INTENT",
                        PendingIntent.getBroadcast(
                            api.mContext,
                            17,
                            resultIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    // NEW_TASK lets startActivity work from the api's context, which need not be
                    // an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    // The share-start event is pushed onto the queue before Snapchat is launched,
                    // so it is queued even if startActivity throws.
                    if (intent.resolveActivity(packageManager) != null) {
                        val eventQueue = api.mEventQueue
                        val eventFactory = api.mEventFactory
                        val eventDataBuilder = ServerEventData.Builder()
                        val shareSendStart = CreativeKitShareStart.Builder()
                        val creativeKitEventBase = CreativeKitEventBase.Builder()

                        val kitEventFactory = eventFactory.a
                        val eventDataStart = eventDataBuilder
                            .creative_kit_share_start(
                                shareSendStart.creative_kit_event_base(
                                    creativeKitEventBase.kit_event_base(
                                        KitEventBase.Builder()
                                            .kit_variant(KitType.CREATIVE_KIT)
                                            .kit_variant_version("2.1.0")
                                            .oauth_client_id(kitEventFactory.a)
                                            .kit_user_agent(q.a)
                                            .locale(
                                                Locale.getDefault()?.toString() ?: ""
                                            )
                                            .kit_client_timestamp_millis(System.currentTimeMillis())
                                            .kit_plugin_type(kitEventFactory.b)
                                            .is_from_react_native_plugin(kitEventFactory.c)
                                            .build()
                                    ).build()
                                ).build()
                            ).build()

                        val event = ServerEvent.Builder().event_data(eventDataStart).build()
                        eventQueue.push(event)
                        api.mContext.startActivity(intent)

                        // The latency is wall-clock milliseconds from the start of invoke to just
                        // after startActivity returns, and the timer is pushed while holding the
                        // metrics manager's lock.
                        val stopElapsed = System.currentTimeMillis() - start
                        val opManager = api.mOpMetricsManager
                        synchronized(opManager) {
                            opManager.a.push(
                                OpMetricFactory.createTimer(
                                    stopElapsed,
                                    c.b + ":creative:sendLatency"
                                )
                            )
                        }
                    } else {
                        // Shows both a short toast (duration 0 is Toast.LENGTH_SHORT) and the
                        // fragment's general error.
                        api.mOpMetricsManager.a("cannotShareContent")
                        Toast.makeText(api.mContext, R.string.snap_connect_snap_error_cannot_share_content, 0).show()
                        FragmentUtils.showError(fragment, R.string.sg_open_snapchat_general_error)
                    }

                    // Returning here keeps both the launched path and the unresolved path from
                    // also reaching the Play Store fallback below.
                    return
                }
            } catch (exception: PackageManager.NameNotFoundException) {
            }

            // Reached when Snapchat is missing, disabled or below the version check. It opens the
            // store listing in a new task, records a sendToPlayStore metric and still shows the
            // general error.
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=com.snapchat.android")
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            api.mContext.startActivity(intent)
            api.mOpMetricsManager.a("sendToPlayStore")
            FragmentUtils.showError(fragment, R.string.sg_open_snapchat_general_error)
        }
    }
}
