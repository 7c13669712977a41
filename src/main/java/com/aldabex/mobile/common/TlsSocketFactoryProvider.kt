/*
 * Builds a ModernSSLSocketFactory over a TLS SSLContext initialised with default key managers,
 * trust managers and randomness. Any failure is logged and yields null.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.common.network.ModernSSLSocketFactory
import javax.net.ssl.SSLContext

internal class TlsSocketFactoryProvider : () -> Any? {
    override fun invoke(): Any? {
        return try {
            SSLContext.getInstance("TLS").also {
                it?.init(null, null, null)
            }?.let {
                ModernSSLSocketFactory(it)
            }
        } catch (error: Throwable) {
            SDKLogger.e(error, true)
            null
        }
    }

    companion object {
        val instance = TlsSocketFactoryProvider()
    }
}
