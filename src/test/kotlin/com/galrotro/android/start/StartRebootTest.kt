package com.galrotro.android.start

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The venue geofences' job after a reboot: the device's boot broadcast reaches DeviceRebootReceiver,
 * which enqueues the geofence registration work, and GeofenceRegistrationWorker registers the stored
 * geofences again and succeeds. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartRebootTest {

    @Test
    fun aRebootRegistersTheGeofencesAgain() {
        val app = RuntimeEnvironment.getApplication()
        val program = StartProgram()
        program.run { true }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        fun states() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("geofence_registration_work").get().map { it.state }
        program.follow { WorkInfo.State.SUCCEEDED in states() }
        assertTrue("the boot broadcast registers the geofences again: ${states()}", states() == listOf(WorkInfo.State.SUCCEEDED))
    }
}
