/*
 * Wraps a nullable integer smart price in an inline value class.
 */
package com.galrotro.android.bulkticketsale.presentation

@JvmInline
value class CurrentSmartPrice(val value: Int?)
