/*
 * Declares an empty interface with no members to implement.
 */
package com.galrotro.android.contract

interface TransactionsClient
