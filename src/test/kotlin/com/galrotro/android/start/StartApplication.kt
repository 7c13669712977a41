package com.galrotro.android.start

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import com.galrotro.android.GalroTroApplication

/**
 * The Application the start runs: GalroTroApplication, with the manifest's content providers
 * (the libraries' start-up initializers) installed between attach and onCreate, as Android does;
 * Robolectric leaves that step out.
 */
open class StartApplication : GalroTroApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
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
