/*
 * Supplies the auth user as an AuthUserFlow, which emits null wherever the source holds no user.
 */
package com.galrotro.android.auth

interface AuthRepository {
    fun observeAuthUser(): AuthUserFlow
}
