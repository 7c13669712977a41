package com.galrotro.rally.core.logic

import android.content.Context
import android.content.pm.PackageManager

public interface IsSnapchatInitializedLogic {
    public operator fun invoke(): Boolean

    public class ContextImpl(
        context: Context,
    ) : IsSnapchatInitializedLogic {
        /**
         * Only the application context is kept, so a passed Activity is not retained.
         */
        private val context = context.applicationContext

        /**
         * Snapchat counts as initialized when the app is installed and a Snap Kit client id is
         * configured in the manifest.
         */
        override fun invoke(): Boolean = runCatching {
            context.packageManager.getApplicationInfo("com.snapchat.android", 0)
            val applicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            applicationInfo.metaData.getString("com.snap.kit.clientId") != null
        }.getOrDefault(false)
    }
}
