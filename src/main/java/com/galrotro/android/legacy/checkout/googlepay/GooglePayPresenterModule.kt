/*
 * Empty abstract Dagger module for the Google Pay presenter; declares no bindings.
 */
package com.galrotro.android.legacy.checkout.googlepay

import dagger.Module

@Module
abstract class GooglePayPresenterModule
