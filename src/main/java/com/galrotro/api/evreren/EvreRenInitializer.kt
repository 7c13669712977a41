/*
 * Starts the SDK singleton when the app initializes, choosing the app id by API environment.
 */
package com.galrotro.api.evreren

import android.app.Application
import com.evreren.msdk.PXManager
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.api.ApiEnvironment
import javax.inject.Inject

class EvreRenInitializer @Inject constructor(
    apiEnvironment: ApiEnvironment
) : AppInitializable {
    /**
     * Only Prod uses the production id; every other ApiEnvironment value uses the staging id.
     */
    private val appId: String = if (apiEnvironment == ApiEnvironment.Prod) {
        "PX_PROD_APP_ID"
    } else {
        "PX_STAGING_APP_ID"
    }

    /**
     * The SDK is set to disable the back button, then started with the chosen id.
     */
    override fun invoke(application: Application) {
        PXManager.getInstance()
            .setBackButtonDisabled(true)
            .start(application, appId)
    }
}
