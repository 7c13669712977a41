/*
 * Empty Dagger module class for payments that declares no provider methods.
 */
package com.galrotro.android.payment.di

import dagger.Module

@Module
public class GalroTroPaymentsModule
