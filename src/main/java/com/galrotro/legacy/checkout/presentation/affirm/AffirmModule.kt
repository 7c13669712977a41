/*
 * Declares an empty Dagger module for the Affirm checkout presentation code.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import dagger.Module

@Module
internal abstract class AffirmModule
