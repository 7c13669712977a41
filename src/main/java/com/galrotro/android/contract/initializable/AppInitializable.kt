/*
 * Contract for a startup step that is called like a function with the Application.
 */
package com.galrotro.android.contract.initializable

import android.app.Application

interface AppInitializable {
    operator fun invoke(application: Application)
}
