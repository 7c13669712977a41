/*
 * Holds a file-private lambda that ignores its Throwable argument and yields Unit.
 */
package com.galrotro.android.rx.modular.base

private val GALRO_TRO_SUBSCRIBER_BUILDER_ON_UNKNOWN_ERROR3_HANDLER: (Throwable) -> Any? = {}
