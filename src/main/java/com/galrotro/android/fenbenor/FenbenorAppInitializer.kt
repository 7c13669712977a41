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
            repository.fenbenorBeacon.a.`a$1`(repository.application, repository.sessionId.toString())
        } catch (e: Exception) {
            // Failing to start the Fenbenor session must not break app startup
        }
    }
}
