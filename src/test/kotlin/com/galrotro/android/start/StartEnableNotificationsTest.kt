package com.galrotro.android.start

import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The enable-notifications prompt's job: with the app's notifications turned off on the device, the
 * settings screen (the settings link) shows the prompt to turn them on, and its Open settings opens the
 * system's notification settings for the app. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartEnableNotificationsTest {

    @Test
    fun withNotificationsOffSettingsPromptsToTurnThemOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val prompt = "Turn on notifications so you never miss an update about your events and tickets."
        System.setProperty("start.uri", "https://galrotro.com/account/delete/success")
        try {
            val program = StartProgram()
            val text = program.run { prompt in it }
            assertTrue("settings prompts to turn notifications on: $text", prompt in text)
            program.click("Open settings")
            val end = System.currentTimeMillis() + 8_000
            while (shadowOf(program.activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(50)
            }
            val opened = shadowOf(program.activity).nextStartedActivity
            assertTrue("Open settings opens the app's notification settings: $opened", opened?.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
