package com.galrotro.android.start

import android.content.Context
import com.galrotro.android.json.GalroTroJson
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.stubs.apiserver.ApiStore
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The tickets list's job: signed in as the seeded account, a tickets link opens my tickets, which
 * lists the events the account holds tickets for. The test signs in as the app does: it asks the
 * stand-in for an access token with the account's email and password, reads the account from
 * /me/extended and keeps both in the app's auth store (the "AuthController" preferences) as the
 * app writes them after sign-in, before the Application starts. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartMyTicketsTest {

    @Test
    fun signedInTheTicketsListShowsTheUsersEvents() {
        val store = ApiStore.load()
        val account = store.seed.getValue("users").jsonArray.first().jsonObject
        val userId = account.getValue("id").jsonPrimitive.long
        val held = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .filter { it.getValue("user_id").jsonPrimitive.long == userId }
            .mapNotNull { store.event(it.getValue("event_id").jsonPrimitive.long) }
        // Each row shows its event's short title (the feed's short_title).
        val titles = held.map { store.title(it, short = true) }
        System.setProperty("start.uri", "galrotro://event_tickets")
        try {
            val program = StartProgram()
            val text = program.run { shown -> titles.all { it in shown } }
            titles.forEach { assertTrue("signed in, my tickets lists the held event \"$it\": $text", it in text) }
            // Further down, the account's membership card shows its member number as the subtitle.
            val card = store.seed.getValue("membership_cards").jsonArray.map { it.jsonObject }
                .first { it.getValue("user_id").jsonPrimitive.long == userId }.getValue("member_id").jsonPrimitive.content
            val below = program.scrollUntil { card in it }
            assertTrue("my tickets shows the membership card's number $card: $below", card in below)
        } finally {
            System.clearProperty("start.uri")
        }
    }

    /** The start's Application, signed in as the seeded account before the app reads its auth store. */
    open class SignedInApplication : StartApplication() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            val account = ApiStore.load().seed.getValue("users").jsonArray.first().jsonObject
            signIn(base, account.getValue("email").jsonPrimitive.content, account.getValue("password").jsonPrimitive.content)
        }
    }
}

private fun signIn(context: Context, email: String, password: String) {
    val form = "username=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
    val token = GalroTroJson.serializer.parseToJsonElement(
        request("oauth/access_token?grant_type=password", "POST", form = form),
    ).jsonObject.getValue("access_token").jsonPrimitive.content
    val user = GalroTroJson.serializer.decodeFromString(AuthUser.serializer(), request("me/extended", "GET", token = token))
    context.getSharedPreferences("AuthController", Context.MODE_PRIVATE).edit()
        .putString("currentUserToken", token)
        .putString("currentUser", GalroTroJson.serializer.encodeToString(AuthUser.serializer(), user))
        .commit()
}

private fun request(path: String, method: String, form: String? = null, token: String? = null): String {
    val connection = URL("http://localhost:10031/$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    form?.let {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { out -> out.write(it.toByteArray()) }
    }
    return connection.inputStream.bufferedReader().use { it.readText() }
}
