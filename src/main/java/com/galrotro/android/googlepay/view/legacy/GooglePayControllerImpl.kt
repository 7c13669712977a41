/*
 * Implements GooglePayController, whose interface requires nothing, and adds no members.
 */
package com.galrotro.android.googlepay.view.legacy

class GooglePayControllerImpl : GooglePayController
