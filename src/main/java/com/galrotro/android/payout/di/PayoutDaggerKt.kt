/*
 * Empty class in the payout DI package, with no members.
 */
package com.galrotro.android.payout.di

public class PayoutDaggerKt
