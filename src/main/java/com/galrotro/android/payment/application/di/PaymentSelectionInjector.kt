/*
 * Declares an empty marker interface with no members of its own.
 */
package com.galrotro.android.payment.application.di

interface PaymentSelectionInjector
