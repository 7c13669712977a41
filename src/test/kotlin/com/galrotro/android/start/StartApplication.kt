package com.galrotro.android.start

import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import com.galrotro.android.GalroTroApplication
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers

/**
 * The Application the start runs: GalroTroApplication, with the manifest's content providers
 * (the libraries' start-up initializers) installed between attach and onCreate, as Android does;
 * Robolectric leaves that step out. Android also keeps the connectivity broadcast sticky from boot,
 * so a receiver registered for it hears the current state at once; Robolectric sends none, and its
 * active network (a mobile one) has no type name, which Android always gives. And the
 * app's process has its name (the package's; the manifest names no other), which WorkManager reads
 * to run work in this process. And the device has its Android id (Settings.Secure.ANDROID_ID), which
 * Android gives every app and Robolectric leaves unset.
 */
open class StartApplication : GalroTroApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ShadowApplication.setProcessName(base.packageName)
        base.applicationInfo.processName = base.packageName
        Settings.Secure.putString(base.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4068")
        @Suppress("DEPRECATION")
        base.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.let { ReflectionHelpers.setField(it, "mTypeName", "MOBILE") }
        @Suppress("DEPRECATION")
        base.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val info = base.packageManager.getPackageInfo(
            base.packageName,
            PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA,
        )
        info.providers?.forEach { provider ->
            (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider)
                .attachInfo(this, provider)
        }
    }

    /** An Application is its own application context, also before Android records it. */
    override fun getApplicationContext(): Context = this
}
