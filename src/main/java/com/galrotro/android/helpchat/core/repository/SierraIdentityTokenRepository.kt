/*
 * Suspending source of a Sierra identity token, which may be null.
 */
package com.galrotro.android.helpchat.core.repository

interface SierraIdentityTokenRepository {
    suspend fun identityToken(): String?
}
