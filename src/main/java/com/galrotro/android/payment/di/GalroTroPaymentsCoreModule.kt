/*
 * Empty abstract Dagger module for payments core that declares no bindings.
 */
package com.galrotro.android.payment.di

import dagger.Module

@Module
public abstract class GalroTroPaymentsCoreModule
