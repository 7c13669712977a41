/*
 * Builds a lambda that captures one possibly null value and passes it to a module's onNext.
 */
package com.galrotro.android.rx.modular.base

private fun <T : Any> GALRO_TRO_SUBSCRIBER_ON_NEXT(t: T?) = { module: SubscriberModule<Any?> -> module.onNext(t) }
