/*
 * Declares an empty interface; it has no methods, so implementing it adds no behavior.
 */
package com.galrotro.android.event.ui.internal

interface Consumer
