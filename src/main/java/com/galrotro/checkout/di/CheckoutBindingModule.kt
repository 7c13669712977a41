package com.galrotro.checkout.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo
public abstract class CheckoutBindingModule
