/*
 * Meets the AppInitializable contract with an invoke that does nothing with the application.
 */
package com.galrotro.android.app

import android.app.Application

import com.galrotro.android.contract.initializable.AppInitializable

public class ShakeDetectorInitializer : AppInitializable {
    override fun invoke(application: Application) {
        // No-op
    }
}
