/*
 * Shares a SnapLiveCameraContent with Snapchat through the fragment's Creative Kit API object. It
 * first checks that Snapchat is installed, enabled and at version code 1729 or higher. If so, it
 * builds a send intent carrying the deep link, media, optional sticker JSON, the client app name,
 * client and kit extras, and a one-shot result PendingIntent. It then queues a share-start event,
 * starts Snapchat and records the send latency. If Snapchat is missing, or the intent resolves to
 * no activity, an error is shown through the fragment held by StickerShareCompletionCallback.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import com.galrotro.android.ui.fragments.FragmentUtils
import com.snap.corekit.metrics.OpMetricFactory
import com.snap.corekit.metrics.models.CreativeKitEventBase
import com.snap.corekit.metrics.models.CreativeKitShareStart
import com.snap.corekit.metrics.models.KitPluginType
import com.snap.corekit.metrics.models.KitType
import com.snap.corekit.metrics.models.ServerEvent
import com.snap.corekit.metrics.models.ServerEventData
import com.snap.corekit.utils.SnapUtils
import com.snap.creativekit.internal.SnapCreativeShareResultHandler
import com.snap.creativekit.internal.c
import com.snap.creativekit.internal.d
import com.snap.creativekit.models.SnapLensContent
import com.snap.creativekit.models.SnapLiveCameraContent

import org.json.JSONException
import org.json.JSONObject

internal class StickerShareAction(
    private val fragment: EventTicketsFragment,
    private val content: SnapLiveCameraContent
) {
    /**
     * Returns null and does nothing when the fragment has no Creative Kit API; otherwise it runs
     * the share and yields Unit.
     */
    operator fun invoke() = fragment.snapCreativeKitApi?.let { api ->
        val callback = StickerShareCompletionCallback(fragment)
        // Taken before any work, so the latency timer below covers the package checks, the intent
        // building and the activity start.
        val startTime = System.currentTimeMillis()
        val request = d(api.mClientId, content)
        val packageManager = api.mContext.packageManager
        val packageName = "com.snapchat.android"
        // True only when the package exists, is enabled and reports a version code of at least
        // 1729; a version code of 1728 or a missing package both lead to the Play Store branch.
        val isInstalled: Boolean = try {
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
            var snapInstallation: Boolean = false
            if (appInfo.enabled && versionCode >= 1729) {
                snapInstallation = true
            }
            snapInstallation
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        if (isInstalled) {
            api.mOpMetricsManager.a("sendIntentToApp")
            val context = api.mContext
            val pluginType = api.mKitPluginType
            val isReactNativePlugin = api.mSdkIsFromReactNativePlugin
            val intent = Intent(Intent.ACTION_SEND)
            val snapContent = request.a
            val format = String.format("snapchat://%s?link=%s", snapContent.deeplinkUrlPath, request.b)
            intent.setDataAndType(Uri.parse(format), snapContent.intentType)
            // May be null, in which case it is left out of the stream extras below.
            val mediaUri = SnapUtils.getFileProviderUri(context, snapContent.mediaFile)
            val sticker = snapContent.a
            if (sticker != null) {
                val stickerUri = SnapUtils.getFileProviderUri(context, sticker.a)
                val density = context.resources.displayMetrics.density
                // The sticker's placement is sent as a JSON string extra; if any put throws a
                // JSONException, the keys written so far are still attached.
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("uri", stickerUri)
                    jsonObject.put("posX", sticker.c.toDouble())
                    jsonObject.put("posY", sticker.d.toDouble())
                    jsonObject.put("rotation", sticker.b.toDouble())
                    // A nonzero dp size is also written in pixels by multiplying by screen
                    // density, e.g. widthDp 100 at density 2.5 gives width 250.0; a zero value
                    // writes only 0.0. Height follows the same rule.
                    if (sticker.g != 0.0f) {
                        jsonObject.put("widthDp", sticker.g.toDouble())
                        jsonObject.put("width", (sticker.g * density).toDouble())
                    } else {
                        jsonObject.put("width", 0.0)
                    }
                    if (sticker.h != 0.0f) {
                        jsonObject.put("heightDp", sticker.h.toDouble())
                        jsonObject.put("height", (sticker.h * density).toDouble())
                    } else {
                        jsonObject.put("height", 0.0)
                    }
                    jsonObject.put("isAnimated", false)
                } catch (e: JSONException) {
                    // do nothing
                }
                intent.putExtra("sticker", jsonObject.toString())
                // The sticker URI is always added. With a media URI the list has two entries and
                // the intent switches to ACTION_SEND_MULTIPLE; without one it holds only the
                // sticker URI, sent as a single EXTRA_STREAM.
                val mediaUris = ArrayList<Uri?>()
                if (mediaUri != null) {
                    mediaUris.add(mediaUri)
                }
                mediaUris.add(stickerUri)
                if (mediaUris.size > 1) {
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mediaUris)
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE)
                } else if (mediaUris.isNotEmpty()) {
                    intent.putExtra(Intent.EXTRA_STREAM, mediaUris[0])
                }
            } else if (mediaUri != null) {
                // Without a sticker, the media URI, when present, is the only stream.
                intent.putExtra(Intent.EXTRA_STREAM, mediaUri)
            }
            val attachmentUrl = snapContent.b
            if (!TextUtils.isEmpty(attachmentUrl)) {
                intent.putExtra("attachmentUrl", attachmentUrl)
            }
            val captionText: String? = null
            if (!TextUtils.isEmpty(captionText)) {
                intent.putExtra("captionText", captionText)
            }
            if (snapContent is SnapLensContent) {
                val lensUUID: String? = null
                val lensId: String? = null
                val lensLaunchId: String? = null
                val groupId: String? = null
                val lensLaunchData: String? = null
                if (!TextUtils.isEmpty(lensUUID)) {
                    intent.putExtra("lensUUID", lensUUID)
                } else if (!TextUtils.isEmpty(lensId)) {
                    intent.putExtra("lensId", lensId)
                }
                if (!TextUtils.isEmpty(lensLaunchId) || !TextUtils.isEmpty(groupId)) {
                    if (!TextUtils.isEmpty(lensLaunchData)) {
                        intent.putExtra("lensLaunchData", lensLaunchData)
                    }
                }
            }
            // The plugin type is sent as text only when a plugin is set, while the React Native
            // flag is always sent.
            if (pluginType != KitPluginType.NO_PLUGIN) {
                intent.putExtra("kitPluginType", pluginType.toString())
            }
            intent.putExtra("sdk_is_from_react_native_plugin", isReactNativePlugin)
            // Shadows the Snapchat package name above; from here on it is this app's own package,
            // used to look up a display name.
            val packageName = context.getPackageName()
            val packageManager: PackageManager = context.getPackageManager()
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.setPackage(packageName)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            var appName: String? = null
            // Takes the first launcher activity with a non-empty nonLocalizedLabel. If none has
            // one, the application label is tried, and if that also fails, CLIENT_APP_NAME is
            // omitted.
            for (resolveInfo in packageManager.queryIntentActivities(mainIntent, 0)) {
                val activityInfo = resolveInfo.activityInfo
                if (activityInfo != null) {
                    if (!TextUtils.isEmpty(activityInfo.nonLocalizedLabel)) {
                        appName = resolveInfo.activityInfo.nonLocalizedLabel.toString()
                        break
                    }
                }
            }
            if (TextUtils.isEmpty(appName)) {
                try {
                    val appInfo = packageManager.getApplicationInfo(packageName, 0)
                    if (appInfo != null) {
                        val sequence: CharSequence? = packageManager.getApplicationLabel(appInfo)
                        if (sequence != null) {
                            appName = sequence.toString()
                        }
                    }
                } catch (ignored: PackageManager.NameNotFoundException) {
                    // do nothing with exception
                }
            }
            if (!TextUtils.isEmpty(appName)) {
                intent.putExtra("CLIENT_APP_NAME", appName)
            }
            // Restricts the intent to the Snapchat package, so only that app can receive it.
            intent.setPackage("com.snapchat.android")
            intent.putExtra("CLIENT_ID", api.mClientId)
            intent.putExtra("KIT_VERSION", "2.1.0")
            intent.putExtra("KIT_VERSION_CODE", "42")
            intent.putExtra("deep_link_intent", true)
            if (!TextUtils.isEmpty(api.mRedirectUrl)) {
                intent.putExtra("KIT_REDIRECT_URL", api.mRedirectUrl)
            }
            // One-shot, immutable broadcast to SnapCreativeShareResultHandler, attached under
            // RESULT_INTENT.
            val resultIntent = Intent(api.mContext, SnapCreativeShareResultHandler::class.java)
            intent.putExtra(
                "RESULT_INTENT", PendingIntent.getBroadcast(
                    api.mContext, 17, resultIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // NEW_TASK is required when api.mContext is not an Activity, and CLEAR_TOP closes
            // activities above an already running instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Null when no installed activity handles this intent, which sends the flow to the
            // error branch even though the install check passed.
            if (intent.resolveActivity(api.mContext.getPackageManager()) != null) {
                val eventFactory = api.mEventFactory
                // The share-start event is queued before the activity starts, so it is recorded
                // even if startActivity throws.
                val data = ServerEventData.Builder().creative_kit_share_start(
                    CreativeKitShareStart.Builder().creative_kit_event_base(
                        CreativeKitEventBase.Builder().kit_event_base(
                            eventFactory.a.createKitEventBase(KitType.CREATIVE_KIT, "2.1.0")
                        ).build()
                    ).build()
                ).build()
                api.mEventQueue.push(
                    ServerEvent.Builder().event_data(
                        data
                    ).build()
                )
                api.mContext.startActivity(intent)
                val mOpMetricsManager = api.mOpMetricsManager
                // Milliseconds since invoke began; for example, a start at 1000 and a current time
                // of 1042 give a 42 ms timer.
                val elapsed = System.currentTimeMillis() - startTime
                // Pushes while holding the manager's monitor, serializing with any code that locks
                // the same manager.
                synchronized(mOpMetricsManager) {
                    mOpMetricsManager.a.push(
                        OpMetricFactory.createTimer(
                            elapsed,
                            String.format(
                                "%s:creative:%s",
                                c.b,
                                "sendLatency"
                            )
                        )
                    )
                }
            } else {
                // The missing-Snapchat message is shown here as well, because the intent could not
                // be resolved.
                api.mOpMetricsManager.a("cannotShareContent")
                Toast.makeText(api.mContext, 2131953334, Toast.LENGTH_SHORT).show()
                FragmentUtils.showError(callback.fragment, R.string.snapchat_unlock_failed_missing_snapchat)
            }
        } else {
            // Reached when Snapchat is absent, disabled or below the version threshold.
            // packageName here is com.snapchat.android, since the later shadowing name is out of
            // scope.
            val uri =
                Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", packageName))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setFlags(268435456)
            api.mContext.startActivity(intent)
            api.mOpMetricsManager.a("sendToPlayStore")
            // After opening the Play Store page and recording the redirect, the same
            // missing-Snapchat error is shown.
            FragmentUtils.showError(callback.fragment, R.string.snapchat_unlock_failed_missing_snapchat)
        }
        // Makes the let block, and so invoke, return Unit whenever the API exists.
        Unit
    }
}
