/*
 * Declares Message as a memberless sealed class; its subclasses must share its package and module.
 */
package com.galrotro.android.mlbticketscarousel.presentation

sealed class Message
