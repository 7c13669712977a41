/*
 * Routes init, reset and identify to the static Iterate SDK, so every instance of this class acts
 * on the same SDK state.
 */
package com.galrotro.android.iterate

import android.app.Application
import com.iteratehq.iterate.Iterate
import com.iteratehq.iterate.model.StringToAnyMap

public class IterateIntegrationImpl : IterateIntegration {
    public fun init(application: Application, sdkKey: String, onReady: () -> Unit) {
        Iterate.init(application, sdkKey) { onReady() }
    }

    public fun reset() {
        Iterate.reset()
    }

    public fun identify(userId: String) {
        // Sends the id plus a fixed android platform property.
        Iterate.identify(StringToAnyMap("user_id" to userId, "platform" to "android"))
    }
}
