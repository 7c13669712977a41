package com.galrotro.android.fenbenor

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.fenbenor.core.repository.FenbenorRepository
import com.galrotro.android.fenbenor.data.repository.FenbenorRepositoryImpl

public class FenbenorAppInitializer(
    public val fenbenorRepository: FenbenorRepository,
) : AppInitializable {

    override fun invoke(application: Application) {
        // The cast assumes the bound repository is always FenbenorRepositoryImpl. Any other
        // implementation throws ClassCastException here, outside the try.
        val repository = fenbenorRepository as FenbenorRepositoryImpl
        try {
            // The app is the beacon's shop and the session its cart.
            repository.fenbenorBeacon.a.startBeacon(
                repository.application.packageName,
                repository.sessionId.toString(),
                repository.application,
            )
        } catch (e: Exception) {
            // Failing to start the Fenbenor session must not break app startup
        }
    }
}
