/*
 * Declares an empty interface, so implementers gain no members from it.
 */
package com.galrotro.android.data

interface PrimaryMarketDisplayNameProvider
