/*
 * Creates a PKCE code verifier and challenge pair and keeps both values in a preferences
 * DataStore. generateOAuthSessionContext only returns a new pair without storing it, so callers
 * persist it through the two setters and read it back through the two observe flows.
 */
package com.galrotro.android.auth.data.repository

import android.util.Base64
import android.util.Log
import androidx.datastore.preferences.core.edit
import com.galrotro.android.auth.core.repository.OAuthSessionContextRepository
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.OAuthSessionContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

internal class OAuthSessionContextRepositoryImpl(
    private val dataStore: OAuthSessionContextDataStore,
) : OAuthSessionContextRepository {

    /**
     * The suppression permits the cast to java.lang.String, whose charset-name getBytes overload
     * throws UnsupportedEncodingException.
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun generateOAuthSessionContext(): OAuthSessionContext {
        // PKCE code verifier: 64 random bytes, URL-safe Base64 without padding or line wraps
        val randomBytes = ByteArray(64)
        SecureRandom().nextBytes(randomBytes)
        // 64 bytes encode to 86 characters, inside the 43 to 128 character range PKCE allows for a
        // verifier.
        val codeVerifier = ProtectedString(
            Base64.encodeToString(randomBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        )

        // S256 challenge; stays the plain verifier when SHA-256 is unavailable
        var challenge = codeVerifier.value
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            // The verifier holds only Base64url ASCII characters, so its ISO-8859-1 bytes match
            // its ASCII bytes.
            digest.update((challenge as java.lang.String).getBytes("ISO_8859_1"))
            // The 32-byte SHA-256 digest encodes to 43 characters.
            challenge = Base64.encodeToString(digest.digest(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        } catch (e: NoSuchAlgorithmException) {
            Log.w("CodeVerifierUtil", "SHA-256 is not supported on this device! Using plain challenge", e)
        } catch (e: UnsupportedEncodingException) {
            Log.e("CodeVerifierUtil", "ISO-8859-1 encoding not supported on this device!", e)
            // Unlike a missing SHA-256, this case aborts generation instead of falling back.
            throw IllegalStateException("ISO-8859-1 encoding not supported", e)
        }
        val codeChallenge = ProtectedString(challenge)

        return OAuthSessionContext(
            codeVerifier = codeVerifier,
            codeChallenge = codeChallenge,
        )
    }

    /**
     * Emits on each DataStore change, giving an empty ProtectedString while no challenge is
     * stored.
     */
    override fun observeCodeChallenge(): Flow<ProtectedString> {
        return dataStore.data
            .map { it[PreferenceKeys.CODE_CHALLENGE] }
            .map { codeChallenge ->
                ProtectedString(codeChallenge ?: "")
            }
    }

    /**
     * As with the challenge, an absent key becomes an empty ProtectedString rather than null.
     */
    override fun observeCodeVerifier(): Flow<ProtectedString> {
        return dataStore.data
            .map { it[PreferenceKeys.CODE_VERIFIER] }
            .map { codeVerifier ->
                ProtectedString(codeVerifier ?: "")
            }
    }

    /**
     * Each setter runs its own edit, so observers can briefly see a new challenge beside an old
     * verifier.
     */
    override suspend fun setCodeChallenge(codeChallenge: ProtectedString) {
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.CODE_CHALLENGE] = codeChallenge.value
        }
    }

    override suspend fun setCodeVerifier(codeVerifier: ProtectedString) {
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.CODE_VERIFIER] = codeVerifier.value
        }
    }
}
