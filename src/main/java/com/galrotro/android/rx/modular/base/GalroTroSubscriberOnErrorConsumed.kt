/*
 * Builds a lambda that captures one error and passes it to a given module's onError.
 */
package com.galrotro.android.rx.modular.base

private fun GALRO_TRO_SUBSCRIBER_ON_ERROR_CONSUMED(e: Throwable) = { module: SubscriberModule<*> -> module.onError(e) }
