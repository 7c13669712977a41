package com.galrotro.android.start

import android.net.Uri
import com.cynetor.vnwebsdk.VNWebViewActivity
import com.cynetor.vnwebsdk.models.DeepLinkConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.util.Base64

/**
 * The venue-commerce link's job: a `galrotro://cynetor` config link starts the partner session with the
 * link's signed token (the app-wide venue commerce runtime) and opens the SDK's web view on the link's
 * directive. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartCyneTorLinkTest {

    @Test
    fun theConfigLinkOpensTheWalletWithTheLinksToken() {
        val claims = Base64.getEncoder().encodeToString("""{"user_id":"fan-7","email":"fan@example.com"}""".toByteArray())
        val jwt = "eyJhbGciOiJIUzI1NiJ9.$claims.c2lnbmVk"
        val config = """{"session_id":"s-1","event_id":"101","domain_slug":"arena","ordernext_slug":"arena-main","jwt":"$jwt","directive":{"type":"wallet"}}"""
        System.setProperty("start.uri", "galrotro://cynetor?cynetor_config=" + Uri.encode(config))
        try {
            val program = StartProgram()
            program.run { true }
            assertEquals(VNWebViewActivity::class.java, program.activity.javaClass)
            val sent = Json { ignoreUnknownKeys = true }.decodeFromString<DeepLinkConfig>(program.activity.intent.getStringExtra("WEBVIEW_EXTRA_ID")!!)
            assertEquals("/wallet", sent.route)
            assertEquals(jwt, sent.bearerToken)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
