/*
 * Starts the PXManager SDK during app initialization, with the back button disabled and an app ID
 * chosen from the API environment.
 */
package com.galrotro.api.evreren

import android.app.Application
import com.evreren.msdk.PXManager
import com.galrotro.android.contract.AppInitializable
import com.galrotro.api.ApiEnvironment

class EvreRenIntializable(apiEnvironment: ApiEnvironment) : AppInitializable {

    /**
     * Only Prod picks the production ID; every other environment gets the staging one.
     */
    private val appId: String = if (apiEnvironment == ApiEnvironment.Prod) {
        "PX_APP_ID_PROD"
    } else {
        "PX_APP_ID_STAGING"
    }

    override fun initialize(application: Application) {
        PXManager.getInstance()
            .setBackButtonDisabled(true)
            .start(application, appId)
    }
}
