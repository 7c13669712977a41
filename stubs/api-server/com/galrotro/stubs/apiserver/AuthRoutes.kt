// Stand-in API server (stubs/api-server): the sign-in routes the auth screen calls. The accounts are the seed's
// "users" (id, email, password, first_name, last_name): POST /users/otpw offers a known email its one-time
// password by email or its password (an unknown one answers the API's "no account" error, 40411), POST
// /oauth/access_token?grant_type=password checks the email and password and hands out an access token, and
// GET /me/extended answers the user that token belongs to. The other grants sign in the same way: otpw_code
// (the emailed code or the magic link's token as server_token) and authorization_code (the OAuth web
// callback's code) by the seed's "sign_in_codes" (code to user id, each used once), and the single-use
// token's token exchange (grant_type in the form) by a token POST /users/single_use_token handed out; an
// unknown or used code or token answers 401 with the API's errors list, as a wrong password does; any other
// grant is not served. Signed in, it also runs the two-factor gate
// (GET /users/verification_code sends the account's code from the seed's "two_factor_codes", POST
// /users/verification_code exchanges it for a usable verification code), the account edits that gate
// guards (POST /users/email/update, POST /users/change_password, PUT /me with first_name, last_name or
// mobile_phone; the legacy PUT /users/email and PUT /users/password), the username (PUT /me?username=, the
// legacy PUT /users/{id}), the phone and email verification
// (POST /users/mobile-phone/verify, /users/mobile-phone/resend-verify, /users/email/resend-verify; the
// emailed link's POST /users/email/verify, checked against the seed's "email_verifications") and
// POST /users/single_use_token. Edits are kept in memory, so a later sign-in or /me/extended sees them.
package com.galrotro.stubs.apiserver

import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The access tokens handed out, each with the seed user it signs in. */
private val signedIn = ConcurrentHashMap<String, JsonObject>()

/** Fields each account changed (by user id): email, password, first_name, last_name, mobile_phone, username. */
private val accountEdits = ConcurrentHashMap<String, MutableMap<String, String>>()

/** Two-factor codes sent (by user id), and the usable verification codes handed out for them (code to user id). */
private val sentCodes = ConcurrentHashMap<String, String>()
private val usableCodes = ConcurrentHashMap<String, String>()

/** Single-use tokens handed out, each with the user id it signs in once. */
private val singleUseTokens = ConcurrentHashMap<String, String>()

/** The seed's sign-in codes used up by a sign-in. */
private val usedSignInCodes: MutableSet<String> = ConcurrentHashMap.newKeySet()

/** The token exchange's grant type and the subject token type of a single-use token (AuthLoginRepositoryImpl). */
private const val TOKEN_EXCHANGE = "urn:ietf:params:oauth:grant-type:token-exchange"
private const val SINGLE_USE_TOKEN_TYPE = "urn:ietf:params:oauth:token-type:single-use-token"

/** The seed account with the fields it changed since. */
private fun edited(account: JsonObject): JsonObject {
    val edits = accountEdits[account.string("id")].orEmpty()
    if (edits.isEmpty()) return account
    return JsonObject(account + edits.mapValues { JsonPrimitive(it.value) })
}

/** The response to a sign-in request, or null when the request is not one of these routes. */
fun authRoute(store: ApiStore, request: RecordedRequest, segments: List<String>): MockResponse? {
    val users = (store.seed["users"] as? JsonArray).orEmpty().map { edited(it.jsonObject) }
    fun user(email: String?) = users.firstOrNull { it.string("email").equals(email, ignoreCase = true) }
    return when {
        request.method == "POST" && segments == listOf("users", "otpw") -> {
            val email = request.form()["email"]
            if (user(email) == null) {
                authError(404, 40411, "There is no account for $email.")
            } else {
                authJson(200, buildJsonObject {
                    put("status", "sent_email")
                    put("client_token", UUID.randomUUID().toString())
                    putJsonArray("valid_modes") { add(JsonPrimitive("email")); add(JsonPrimitive("password")) }
                })
            }
        }
        request.method == "POST" && segments == listOf("oauth", "access_token") -> {
            val form = request.form()
            // The grant type is in the query, but the token exchange sends it in the form; any other grant is not served.
            val account = when (request.requestUrl?.queryParameter("grant_type") ?: form["grant_type"]) {
                "password" -> user(form["username"])?.takeIf { it.string("password") == form["password"] }
                    ?: return authError(401, 40101, "The email or password is incorrect.")
                "otpw_code" -> {
                    // The code typed from the email (with the email as username) or the magic link's token
                    // (with an empty username), and the client token the app kept from POST /users/otpw.
                    // The code is used up only by a sign-in that succeeds.
                    val code = form["server_token"]
                    val username = form["username"].orEmpty()
                    val account = users.firstOrNull { it.string("id") == signInCodeUser(store, code) }
                    if (account == null || form["client_token"].isNullOrBlank() ||
                        (username.isNotEmpty() && !account.string("email").equals(username, ignoreCase = true)) ||
                        !usedSignInCodes.add(code!!)
                    ) {
                        return authError(401, 40102, "This code is not valid or has expired. Ask for a new one.")
                    }
                    account
                }
                "authorization_code" -> {
                    // The OAuth web callback's code; its code_verifier answers the web page's challenge, unseen here.
                    val code = form["code"]
                    val account = users.firstOrNull { it.string("id") == signInCodeUser(store, code) }
                    if (account == null || !usedSignInCodes.add(code!!)) {
                        return authError(401, 40103, "This sign-in has expired. Sign in again.")
                    }
                    account
                }
                TOKEN_EXCHANGE -> {
                    // The token POST /users/single_use_token handed out, used up by this exchange.
                    val id = form["subject_token"]?.takeIf { form["subject_token_type"] == SINGLE_USE_TOKEN_TYPE }
                        ?.let(singleUseTokens::remove)
                    users.firstOrNull { it.string("id") == id }
                        ?: return authError(401, 40104, "This sign-in link is not valid or was already used.")
                }
                else -> return null
            }
            val token = UUID.randomUUID().toString()
            signedIn[token] = account
            authJson(200, buildJsonObject { put("access_token", token); put("needs_signup", false) })
        }
        request.method == "GET" && segments == listOf("me", "extended") -> {
            val account = signedInUser(request) ?: return authError(401, 40100, "No user is signed in.")
            authJson(200, userJson(account))
        }
        segments.firstOrNull() in setOf("users", "me") -> accountEditRoute(store, request, segments, users)
        else -> null
    }
}

/** The user id a seed sign-in code (the seed's "sign_in_codes") signs in, or null when it is unknown or used. */
private fun signInCodeUser(store: ApiStore, code: String?): String? =
    code?.takeIf { !it.startsWith("_") && it !in usedSignInCodes }
        ?.let { (store.seed["sign_in_codes"] as? JsonObject)?.get(it)?.jsonPrimitive?.content }

/** The user model the app reads (AuthUser) for an account, with its edits. */
private fun userJson(account: JsonObject) = buildJsonObject {
    put("id", account.string("id"))
    put("email", account.string("email"))
    put("first_name", account.string("first_name"))
    put("last_name", account.string("last_name"))
    account.string("mobile_phone")?.let { put("mobile_phone", it) }
    account.string("username")?.let { put("username", it) }
    put("has_password", true)
    // Made from the email the account signed up with, so an email change keeps it.
    put("sguuid", UUID.nameUUIDFromBytes((account.string("first_email") ?: account.string("email")).orEmpty().toByteArray()).toString())
    putJsonObject("verified_contact_methods") {
        putJsonArray("email") { add(JsonPrimitive(account.string("email"))) }
        putJsonArray("mobile_phone") { account.string("verified_phone")?.let { add(JsonPrimitive(it)) } }
    }
}

/**
 * The signed-in account's routes (users/..., PUT me); null for any other users/ route (another file's).
 * Each answers 401 signed out. An edit must carry a usable verification code of the account (from POST
 * users/verification_code), else it answers 403 as the API's two-factor gate does.
 */
private fun accountEditRoute(store: ApiStore, request: RecordedRequest, segments: List<String>, users: List<JsonObject>): MockResponse? {
    val route = "${request.method} ${segments.joinToString("/")}".let {
        // The legacy account update names the account by id: PUT users/{id}.
        if (request.method == "PUT" && segments.size == 2 && segments[0] == "users" && segments[1].all(Char::isDigit)) "PUT users/{id}" else it
    }
    val routes = setOf(
        "GET users/verification_code", "POST users/verification_code", "POST users/single_use_token",
        "POST users/email/update", "PUT users/email", "POST users/change_password", "PUT users/password", "PUT me", "PUT users/{id}",
        "POST users/mobile-phone/verify", "POST users/mobile-phone/resend-verify", "POST users/email/resend-verify",
        "POST users/email/verify",
    )
    if (route !in routes) return null
    val account = signedInUser(request) ?: return authError(401, 40100, "No user is signed in.")
    val id = account.string("id")!!
    val form = request.form()
    val query = request.requestUrl
    fun field(name: String) = form[name] ?: query?.queryParameter(name)
    fun edit(vararg fields: Pair<String, String?>) {
        accountEdits.getOrPut(id) { ConcurrentHashMap() }.putAll(fields.mapNotNull { (k, v) -> v?.let { k to it } })
    }
    /** Whether the request carries a usable verification code of this account. */
    fun verified() = field("verification_code")?.let { usableCodes[it] } == id
    /**
     * A gated edit's answer carries the usable code it was made with, which the app's two-factor
     * interceptor keeps for the next edit (an answer without one makes it ask again).
     */
    fun withCode(body: JsonObject) =
        if (!verified()) body else JsonObject(body + ("verification_code" to JsonPrimitive(field("verification_code"))))
    val gateError = authError(403, 40301, "Verify it's you before changing your account.")
    return when (route) {
        "GET users/verification_code" -> {
            val method = field("verification_method")
            if (method != "email" && method != "sms") return authError(422, 42201, "Choose email or sms to get a code.")
            if (method == "sms" && account.string("verified_phone") == null) return authError(422, 42202, "There is no verified phone on this account.")
            val code = (store.seed["two_factor_codes"] as? JsonObject)?.get(id)?.jsonPrimitive?.content
                ?: return authError(422, 42203, "Two-factor verification is not set up for this account.")
            sentCodes[id] = code
            authJson(200, buildJsonObject { putJsonObject("meta") { put("status", 200) } })
        }
        "POST users/verification_code" -> {
            // The code sent by email or sms, or a usable code handed out before (the app exchanges the
            // one it holds for a fresh one), which is used up by the exchange.
            val entered = field("verification_code")
            when {
                entered != null && entered == sentCodes[id] -> sentCodes.remove(id)
                entered != null && usableCodes[entered] == id -> usableCodes.remove(entered)
                else -> return authError(422, 42204, "That code is not correct.")
            }
            val usable = UUID.randomUUID().toString()
            usableCodes[usable] = id
            authJson(200, buildJsonObject { putJsonObject("meta") { put("status", 200) }; put("verification_code", usable) })
        }
        "POST users/single_use_token" -> {
            val token = UUID.randomUUID().toString()
            singleUseTokens[token] = id
            authJson(200, buildJsonObject { put("token", token); putJsonObject("meta") { put("status", 200) } })
        }
        "POST users/email/update", "PUT users/email" -> {
            if (route == "PUT users/email" && field("password") != account.string("password")) {
                return authError(422, 42205, "The password is incorrect.")
            }
            if (route == "POST users/email/update" && !verified()) return gateError
            val email = field("email")?.trim().orEmpty()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return authError(422, 42206, "This email address is not formatted correctly.")
            if (users.any { it.string("id") != id && it.string("email").equals(email, ignoreCase = true) }) {
                return authError(422, 42207, "This email address is already in use.")
            }
            edit("email" to email, "first_email" to (account.string("first_email") ?: account.string("email")))
            authJson(200, withCode(userJson(edited(account))))
        }
        "POST users/change_password", "PUT users/password" -> {
            val current = if (route == "PUT users/password") field("current_password") else field("password")
            val new = field(if (route == "PUT users/password") "password" else "new_password")
            if (route == "POST users/change_password" && !verified()) return gateError
            if (current != account.string("password")) return authError(422, 42205, "The current password is incorrect.")
            if (new.isNullOrEmpty() || new.length < 8) return authError(422, 42208, "The new password must have at least 8 characters.")
            if (route == "PUT users/password" && field("password_confirmation") != new) return authError(422, 42209, "The passwords do not match.")
            edit("password" to new)
            if (route == "PUT users/password") return authJson(200, withCode(userJson(edited(account))))
            // A password change signs the account in afresh: the old tokens keep working, a new one is handed out.
            val token = UUID.randomUUID().toString()
            signedIn[token] = account
            authJson(200, withCode(buildJsonObject {
                putJsonObject("meta") { put("status", 200) }
                put("access_token", token)
                put("email", edited(account).string("email"))
            }))
        }
        "PUT me", "PUT users/{id}" -> {
            // The name and phone are behind the two-factor gate; the username alone (UserProfileApi, and the
            // legacy PUT users/{id}, which take no code) is not. PUT users/{id} edits only the signed-in account.
            if (route == "PUT users/{id}" && segments[1] != id) return authError(403, 40302, "You can only change your own account.")
            val gated = listOf("first_name", "last_name", "mobile_phone").any { field(it) != null }
            if (route == "PUT me" && gated && !verified()) return gateError
            val username = field("username")
            if (username != null && !Regex("[A-Za-z0-9_.]{3,30}").matches(username)) return authError(422, 42213, "This username is not valid.")
            if (username != null && users.any { it.string("id") != id && it.string("username").equals(username, ignoreCase = true) }) {
                return authError(422, 42214, "This username is taken.")
            }
            val phone = field("mobile_phone")
            if (phone != null && phone.count(Char::isDigit) < 7) return authError(422, 42210, "This phone number is not valid.")
            val first = field("first_name")
            val last = field("last_name")
            if (first?.isBlank() == true || last?.isBlank() == true) return authError(422, 42211, "A name cannot be empty.")
            edit("first_name" to first, "last_name" to last, "mobile_phone" to phone, "username" to username)
            authJson(200, withCode(userJson(edited(account))))
        }
        "POST users/mobile-phone/verify" -> {
            val phone = field("mobile_phone")
            // The phone's code is the account's two-factor code from the seed.
            val code = (store.seed["two_factor_codes"] as? JsonObject)?.get(id)?.jsonPrimitive?.content
            if (phone == null || phone != edited(account).string("mobile_phone")) return authError(422, 42212, "This is not the account's phone number.")
            if (code == null || field("code") != code) return authError(422, 42204, "That code is not correct.")
            edit("verified_phone" to phone)
            authJson(200, withCode(userJson(edited(account))))
        }
        "POST users/email/verify" -> {
            // The emailed link's address, time and signature must be the ones the seed sent this account.
            val sent = (store.seed["email_verifications"] as? JsonObject)?.get(id) as? JsonObject
            if (sent == null || listOf("email", "timestamp", "signature").any { field(it) != sent.string(it) }) {
                return authError(422, 42213, "This verification link is not valid.")
            }
            edit("email" to field("email"), "email_verified" to "true")
            authJson(200, userJson(edited(account)))
        }
        else -> {
            // Resending a phone or email verification: the address must be the account's.
            val address = field(if (route.contains("mobile-phone")) "mobile_phone" else "email")
            val own = if (route.contains("mobile-phone")) edited(account).string("mobile_phone") else edited(account).string("email")
            if (address == null || !address.equals(own, ignoreCase = true)) return authError(422, 42212, "This is not the account's address.")
            authJson(200, withCode(buildJsonObject { putJsonObject("meta") { put("status", 200) } }))
        }
    }
}

/** The seed user the request's bearer token signed in, with the edits it made since, or null when none did. */
internal fun signedInUser(request: RecordedRequest): JsonObject? =
    request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()?.let(signedIn::get)?.let(::edited)

private fun JsonObject.string(key: String): String? = this[key]?.jsonPrimitive?.content

private fun RecordedRequest.form(): Map<String, String> =
    body.clone().readUtf8().split('&').filter { it.contains('=') }.associate { pair ->
        val (k, v) = pair.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

private fun authError(code: Int, errorCode: Int, message: String) = authJson(code, buildJsonObject {
    putJsonArray("errors") { add(buildJsonObject { put("code", errorCode); put("message", message) }) }
})

private fun authJson(code: Int, body: JsonObject) = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())
