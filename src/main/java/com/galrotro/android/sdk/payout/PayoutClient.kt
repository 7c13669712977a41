/*
 * Declares an empty payout client interface with no members.
 */
package com.galrotro.android.sdk.payout

interface PayoutClient
