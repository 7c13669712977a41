/*
 * Interface declaring no members, only an empty companion object.
 */
package com.galrotro.android.googlepay.view.legacy

interface GooglePayController {
	companion object
}
