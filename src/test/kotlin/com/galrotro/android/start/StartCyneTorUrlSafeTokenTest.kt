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
 * The venue-commerce link with a token whose claims are base64url-encoded without padding, as
 * tokens are: the partner session still gets the user and the link's token. It runs in a process
 * of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartCyneTorUrlSafeTokenTest {

    @Test
    fun aTokenWithUrlSafeClaimsOpensTheWalletWithIt() {
        val claims = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"user_id":"fan-12","email":"fan@example.com","first_name":"Zoë"}""".toByteArray())
        val jwt = "eyJhbGciOiJIUzI1NiJ9.$claims.c2lnbmVk"
        val config = """{"session_id":"s-2","event_id":"101","domain_slug":"arena","ordernext_slug":"arena-main","jwt":"$jwt","directive":{"type":"wallet"}}"""
        System.setProperty("start.uri", "galrotro://cynetor?cynetor_config=" + Uri.encode(config))
        try {
            val program = StartProgram()
            program.run { true }
            assertEquals(VNWebViewActivity::class.java, program.activity.javaClass)
            val sent = Json { ignoreUnknownKeys = true }.decodeFromString<DeepLinkConfig>(program.activity.intent.getStringExtra("WEBVIEW_EXTRA_ID")!!)
            assertEquals(jwt, sent.bearerToken)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
