/*
 * Declares an empty interface, so implementers have no members to provide.
 */
package com.galrotro.android.dayofevent.transfer

interface TransferRouter
