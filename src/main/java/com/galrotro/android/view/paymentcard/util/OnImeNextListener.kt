/*
 * Empty marker interface that declares no members for implementers.
 */
package com.galrotro.android.view.paymentcard.util

interface OnImeNextListener
