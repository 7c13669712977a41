/*
 * Runs VNNavigationController and CyneTorWeb under Robolectric to check when the web view intent
 * is built and what it carries. The first test shows that a signed-in user without a bearer token
 * gets no intent, while a signed-out one gets an intent whose extra holds the deep link config as
 * JSON. The second follows a menu deep link through handleDeepLink to the started activity.
 */
package com.cynetor.vnwebsdk

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import com.cynetor.vnwebsdk.models.DeepLinkConfig
import com.cynetor.vnwebsdk.models.User
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class VNNavigationControllerTest {
    /**
     * currentUser is static state, so it is cleared after each test to keep one test's sign-in
     * from leaking into the next.
     */
    @After
    fun signOut() {
        CyneTorWeb.currentUser = null
    }

    @Test
    fun signedInUserNeedsABearerTokenToOpenTheWebView() {
        val context = RuntimeEnvironment.getApplication()
        val config = DeepLinkConfig(route = "/wallet", platform = "android")

        // No private key is configured, so no token can be signed for the signed-in fan.
        CyneTorWeb.currentUser = User(id = "fan-1")
        config.bearerToken = CyneTorWeb.getBearerToken(context)
        // With a user set and a null token, no intent is returned.
        assertNull(VNNavigationController.getWebviewIntent(config, context))

        // Signed out, the web view opens and the deep link travels as JSON in the extras.
        CyneTorWeb.currentUser = null
        val intent = VNNavigationController.getWebviewIntent(config, context)!!
        assertEquals(VNWebViewActivity::class.java.name, intent.component!!.className)
        // The config travels as JSON under this extra key, so decoding it recovers the route and
        // shows no token was added.
        val sent = Json.decodeFromString<DeepLinkConfig>(intent.getStringExtra("WEBVIEW_EXTRA_ID")!!)
        assertEquals("/wallet", sent.route)
        assertNull(sent.bearerToken)
    }

    @Test
    fun menuLinkSendsItsItemAndVariantIds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The query parameters iid and vid are expected to fill the config's item and variant ids.
        CyneTorWeb.handleDeepLink(View(activity), Uri.parse("galrotro://vn/rvc/menu?pt=food&mid=m-1&iid=i-1&vid=v-1"), activity)
        // Robolectric records the intent the activity launched, and its extra is decoded the same
        // way as above.
        val sent = Json.decodeFromString<DeepLinkConfig>(shadowOf(activity).nextStartedActivity.getStringExtra("WEBVIEW_EXTRA_ID")!!)
        assertEquals("i-1", sent.itemId)
        assertEquals("v-1", sent.variantId)
    }
}
