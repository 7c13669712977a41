/*
 * Marks a payout method store type that declares no members.
 */
package com.galrotro.android.sdk.payout

interface RxPayoutMethodStore
