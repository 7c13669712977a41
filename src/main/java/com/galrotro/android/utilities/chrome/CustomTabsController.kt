package com.galrotro.android.utilities.chrome

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner

interface CustomTabsController {
    /**
     * Open the [uri] in a chrome custom tab when a capable browser is installed, otherwise with a
     * plain VIEW intent. [fallbackToBrowser] runs when nothing can open the [uri].
     *
     * @param context: ui context which opens the custom tab
     * @param uri: url to open
     * @param fallbackToBrowser: called when no app can open the uri
     */
    fun safeOpen(
        context: Context,
        uri: Uri,
        fallbackToBrowser: () -> Unit = {
            // Do nothing by default
        }
    )

    /**
     * Tells the browser that [uri] is likely to be opened next, so it can start loading it.
     */
    fun warmUp(uri: Uri)

    /**
     * Ties the controller to [lifecycleOwner] while it is started; [unbind] lets it go again.
     */
    fun bind(lifecycleOwner: LifecycleOwner) {}

    fun unbind(lifecycleOwner: LifecycleOwner) {}
}
