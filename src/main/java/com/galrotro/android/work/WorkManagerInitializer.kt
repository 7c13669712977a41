/*
 * AppInitializable whose invoke sets nothing up and leaves the application untouched.
 */
package com.galrotro.android.work

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable

class WorkManagerInitializer : AppInitializable {

    override fun invoke(application: Application) {
        // nothing to set up
    }
}
