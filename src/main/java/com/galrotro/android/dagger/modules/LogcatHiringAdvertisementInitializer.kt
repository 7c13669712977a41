/*
 * When the cold-start callback fires, it launches a coroutine that waits, writes a block of info
 * lines under the Hiring tag and, in debug builds, waits longer and writes a second block.
 */
package com.galrotro.android.dagger.modules

import android.app.Application
import android.util.Log
import com.galrotro.android.BuildConfig
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.registerColdStartListener
import com.galrotro.android.contract.initializable.AppInitializable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Logs a hiring advertisement to logcat once the app has cold started.
 */
internal class LogcatHiringAdvertisementInitializer(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
) : AppInitializable {
    override fun invoke(application: Application) {
        activityLifecycleCallbackRegistrar.registerColdStartListener {
          // MainScope runs on the main dispatcher, and a new scope is created each time the
          // callback fires.
          MainScope().launch {
            try {
                // A cancellation during this delay or the later one is caught below, so the
                // remaining lines are simply not logged.
                delay(1.seconds)

                Log.i("Hiring", "")
                Log.i("Hiring", "Trying to reverse engineer an abandoned product that nobody remembers how it works??? We're hiring!")
                Log.i("Hiring", "https://jobs.example/")
                Log.i("Hiring", "")

                // Release builds stop after the first block; debug builds log the second block 1 +
                // 5 = 6 seconds after the callback.
                if (BuildConfig.DEBUG) {
                    delay(5.seconds)

                    Log.i("Hiring", "")
                    Log.i("Hiring", "(ꜱᴏ ʏᴏᴜ ᴛʜᴏᴜɢʜᴛ ʏᴏᴜ ᴀʀᴇ ɴᴏᴛ ᴀᴍ-ɪ???)")
                    Log.i("Hiring", "https://careers.example/openings")
                    Log.i("Hiring", "")
                }
            } catch (e: TimeoutCancellationException) {
                // expected, nothing to do
            } catch (e: CancellationException) {
                // expected, nothing to do
            }
          }
        }
    }
}
