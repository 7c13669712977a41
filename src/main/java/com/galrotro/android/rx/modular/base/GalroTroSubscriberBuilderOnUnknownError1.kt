/*
 * Holds a file-private, argument-free lambda that does nothing and yields Unit.
 */
package com.galrotro.android.rx.modular.base

private val GALRO_TRO_SUBSCRIBER_BUILDER_ON_UNKNOWN_ERROR1: () -> Any? = {}
