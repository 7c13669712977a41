package com.galrotro.android.start

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Keeping the session fresh: signed in as the seeded account with a stale copy of it stored (its first name
 * "Outdated"), the cold start enqueues the account sync (AuthUserSyncWorker), which, once the network is
 * there, reads /me/extended and stores the account's current name ("Robin") in the auth store. It runs in
 * a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartAccountSyncTest.StaleAccountApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartAccountSyncTest {

    @Test
    fun theColdStartRefreshesTheStaleStoredAccount() {
        val app = RuntimeEnvironment.getApplication()
        fun stored() = app.getSharedPreferences("AuthController", Context.MODE_PRIVATE).getString("currentUser", null).orEmpty()
        val program = StartProgram()
        program.run { true }
        // Robolectric tells no network callback that the network is there, so WorkManager's network
        // constraint would stay unmet: tell them, as Android does when a callback is registered.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.toList().forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!)
        }
        program.follow { "\"first_name\":\"Robin\"" in stored() }
        assertTrue("the sync stores the account's current name: ${stored()}", "\"first_name\":\"Robin\"" in stored())
    }

    companion object {
        /** Gives the active network internet and validation, and the capabilities a default network request asks. */
        fun validateActiveNetwork(connectivity: ConnectivityManager) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            listOf(
                NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
                NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
            ).forEach { shadowOf(capabilities).addCapability(it) }
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
    }

    /** StartMyTicketsTest's signed-in Application, whose stored account is stale, on a validated network. */
    class StaleAccountApplication : StartMyTicketsTest.SignedInApplication() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            val auth = base.getSharedPreferences("AuthController", Context.MODE_PRIVATE)
            val user = auth.getString("currentUser", null).orEmpty()
            auth.edit().putString("currentUser", user.replace("\"first_name\":\"Robin\"", "\"first_name\":\"Outdated\"")).commit()
            // The active network has internet and is validated, as the sync's CONNECTED constraint asks.
            validateActiveNetwork(base.getSystemService(ConnectivityManager::class.java)!!)
        }
    }
}
