/*
 * Implements the payout client interface with a class that adds no members.
 */
package com.galrotro.android.sdk.payout

class PayoutClientImpl : PayoutClient
