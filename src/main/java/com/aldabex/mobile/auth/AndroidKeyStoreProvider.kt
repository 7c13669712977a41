/*
 * Creates and loads a new "AndroidKeyStore" KeyStore instance on every invocation.
 */
package com.aldabex.mobile.auth

import java.security.KeyStore

object AndroidKeyStoreProvider : () -> KeyStore {
    override operator fun invoke(): KeyStore {
        val ks: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        ks.load(null)
        return ks
    }
}
