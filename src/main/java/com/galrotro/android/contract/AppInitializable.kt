/*
 * Contract for startup work that receives the Application instance.
 */
package com.galrotro.android.contract

import android.app.Application

interface AppInitializable {
    fun initialize(application: Application)
}
