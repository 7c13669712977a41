/*
 * At app start, starts the incentive program repository, then has it react to each time the whole
 * app comes to the foreground.
 */
package com.galrotro.android.incentiveprogram

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.incentiveprogram.data.repository.IncentiveProgramRepositoryImpl

class IncentiveProgramAppInitializer(
    private val repository: IncentiveProgramRepositoryImpl,
) : AppInitializable {

    override fun invoke(application: Application) {
        // Runs before the observer is added, so start comes before any onAppForeground call made
        // here.
        repository.start()
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // The process-wide onStart, fired when the app as a whole comes to the foreground,
                // not once per activity.
                override fun onStart(owner: LifecycleOwner) {
                    repository.onAppForeground()
                }
            }
        )
    }
}
