/*
 * Opens links in a Custom Tab through ChromeUtils and can keep a warmed-up Custom Tabs service
 * connection for the length of a lifecycle. bind registers the controller as an observer, so
 * ON_START runs start, which binds to the service of the package ChromeUtils picks. The connection
 * callback warms the browser and stores a session that safeOpen and warmUp then use. ON_STOP,
 * unbind, a disconnect and a failed bind all run stop, which detaches the observer, unbinds the
 * service and clears the session. Without a session, safeOpen still launches a Custom Tab, and it
 * falls back to a plain VIEW intent when no capable package exists or the launch finds no
 * activity.
 */
package com.galrotro.android.utilities.chrome

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

public class CustomTabsControllerImpl(
    var lifecycleOwner: LifecycleOwner?,
    private val applicationContext: Context,
    private var shouldWarmUpAtStart: Boolean
) : CustomTabsController, LifecycleObserver {
    /**
     * Set in onCustomTabsServiceConnected and cleared by stop; while it is null, safeOpen launches
     * the tab without a session.
     */
    internal var customTabsSession: CustomTabsSession? = null
    /**
     * Kept so that stop can unbind the same connection that start bound.
     */
    private var serviceConnection: CustomTabsServiceConnection? = null

    /**
     * Make a best effort to open the uri. If it fails to find a normal browser then it fallbacks
     * to the [fallbackAction] defined by the caller.
     */
    private fun safeOpenFallback(context: Context, uri: Uri, fallbackAction: () -> Unit) {
        // The VIEW intent is started only if some activity resolves it; otherwise the caller's
        // fallback runs.
        Intent(Intent.ACTION_VIEW, uri)
            .takeIf { it.resolveActivity(context.packageManager) != null }
            ?.run { context.startActivity(this) }
            ?: fallbackAction.invoke()
    }

    override fun safeOpen(
        context: Context,
        uri: Uri,
        fallbackToBrowser: () -> Unit
    ) {
        val packageName = ChromeUtils.getPackageNameToUse(context.applicationContext)
        // A null or empty package means no Custom Tabs capable browser was found, so the plain
        // VIEW path is tried instead.
        if (packageName.isNullOrEmpty()) {
            safeOpenFallback(context, uri, fallbackToBrowser)
            return
        }

        // If the browser activity is not found at launch, the same VIEW fallback runs, so the
        // caller's fallback is reached only when neither path resolves.
        ChromeUtils.launchCustomTabsIntent(
            context = context,
            uri = uri,
            session = customTabsSession,
            onActivityNotFound = {
                safeOpenFallback(context, uri, fallbackToBrowser)
            }
        )
    }

    /**
     * Does nothing until warm-up has connected a session.
     */
    override fun warmUp(uri: Uri) {
        customTabsSession?.mayLaunchUrl(uri, null, null)
    }

    /**
     * Observes the lifecycle and, if requested, binds to the custom tabs service to warm it up.
     */
    override fun bind(lifecycleOwner: LifecycleOwner) {
        // An owner given to the constructor is kept; the argument only fills in a null one.
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = lifecycleOwner
        }
        // Observing brings the ON_START callback, which runs start().
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun unbind(lifecycleOwner: LifecycleOwner) {
        // The argument is not used; stop works on the stored owner.
        stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public fun start() {
        if (lifecycleOwner != null) {
            if (lifecycleOwner == null) {
                lifecycleOwner = lifecycleOwner
            }

            lifecycleOwner?.lifecycle?.addObserver(this)
        }

        if (shouldWarmUpAtStart) {
            shouldWarmUpAtStart = true

            serviceConnection = object : CustomTabsServiceConnection() {
                override fun onServiceDisconnected(name: ComponentName?) {
                    stop()
                }

                override fun onCustomTabsServiceConnected(
                    name: ComponentName,
                    client: CustomTabsClient
                ) {
                    // The connection can complete after the owner has stopped; in that case it is
                    // torn down instead of creating a session.
                    val state = lifecycleOwner?.lifecycle?.currentState
                    if (state != Lifecycle.State.STARTED && state != Lifecycle.State.RESUMED) {
                        stop()
                        return
                    }

                    try {
                        // A failed warm-up is ignored and the session is still requested.
                        client.warmup(0L)
                    } catch (e: RemoteException) {
                        // Ignore
                    }
                    customTabsSession = client.newSession(/* callback = */ null)
                }
            }

            val packageName = ChromeUtils.getPackageNameToUse(applicationContext)
            val bindSuccess = !packageName.isNullOrEmpty() && CustomTabsClient.bindCustomTabsService(
                /* context = */ applicationContext,
                /* packageName = */ packageName,
                /* connection = */ serviceConnection!!
            )

            // A missing package or a refused bind tears down the connection created above.
            if (!bindSuccess) stop()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun stop() {
        // Once the observer is removed, later ON_START events no longer reach start until bind is
        // called again.
        if (lifecycleOwner != null) {
            lifecycleOwner!!.lifecycle.removeObserver(this)
            lifecycleOwner = null
        }

        if (serviceConnection != null) {
            @Suppress("TooGenericExceptionCaught")
            try {
                applicationContext.unbindService(serviceConnection!!)
            } catch (e: RuntimeException) {
                // Do nothing: the service may have been unbound already
            }
        }
        // Both are cleared even when no connection existed, so warmUp does nothing afterwards.
        serviceConnection = null
        customTabsSession = null
    }
}
