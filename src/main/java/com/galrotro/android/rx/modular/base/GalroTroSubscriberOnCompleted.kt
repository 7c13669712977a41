/*
 * Holds a file-private lambda that calls onCompleted on whichever subscriber module it receives.
 */
package com.galrotro.android.rx.modular.base

private val GALRO_TRO_SUBSCRIBER_ON_COMPLETED = { module: SubscriberModule<*> -> module.onCompleted() }
