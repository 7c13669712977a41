/*
 * Persists the signed-in user's access token and profile in private SharedPreferences and restores
 * both when constructed. Each assignment to either property is written straight back to storage. A
 * null token also erases the stored user, so a user is never kept without a token.
 */
package com.galrotro.android.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.galrotro.android.json.GalroTroJson
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser
import kotlin.properties.Delegates
import kotlinx.serialization.builtins.nullable

class AuthCredentialsStoreImpl(
    context: Context
) : AuthCredentialsStore {
    internal val sharedPreferences: SharedPreferences = context.getSharedPreferences("AuthController", Context.MODE_PRIVATE)

    /**
     * The initial value comes from storage and is not written back, because the observer runs only
     * on later assignments.
     */
    override var accessToken: AccessToken? by Delegates.observable(readAccessToken()) { _, _, newValue ->
        sharedPreferences.edit {
            // Inside the observer the property already holds newValue, so this null check sees the
            // new token.
            if (accessToken == null) {
                remove("currentUserToken")
                remove("currentUser")
            } else {
                putString("currentUserToken", newValue?.value?.value)
            }
        }
    }

    override var authUser: AuthUser? by Delegates.observable(readAuthUser()) { _, _, newValue ->
        sharedPreferences.edit().putString(
            "currentUser",
            newValue?.let {
                // A null user yields a null string here, which SharedPreferences treats as
                // removing the key.
                GalroTroJson.serializer.encodeToString(AuthUser.serializer().nullable, authUser)
            }
        ).apply()
    }

    private fun readAccessToken(): AccessToken? {
        val value: String? = sharedPreferences.getString("currentUserToken", null)
        // An empty stored string counts as no token.
        val result = if (value.isNullOrEmpty()) {
            null
        } else {
            AccessToken(ProtectedString(value))
        }
        // With no token both keys are wiped. authUser is initialised after this, so readAuthUser
        // then finds no user.
        if (result == null) clear()
        return result
    }

    /**
     * If the stored JSON fails to decode, that entry is dropped rather than the exception being
     * thrown.
     */
    private fun readAuthUser(): AuthUser? = try {
        sharedPreferences.getString("currentUser", null)?.let {
            GalroTroJson.serializer.decodeFromString(AuthUser.serializer(), it)
        }
    } catch (e: Throwable) {
        // Corrupt store, no user
        sharedPreferences.edit().remove("currentUser").apply()
        null
    }

    fun clear() {
        sharedPreferences.edit()
            .remove("currentUser")
            .remove("currentUserToken")
            .apply()
    }
}
