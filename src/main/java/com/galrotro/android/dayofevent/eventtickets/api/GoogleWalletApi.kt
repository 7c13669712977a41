/*
 * Serves only as a type, since the interface declares no members of its own.
 */
package com.galrotro.android.dayofevent.eventtickets.api

interface GoogleWalletApi
