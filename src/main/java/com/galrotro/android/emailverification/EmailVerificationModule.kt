/*
 * Dagger module for email verification that declares no bindings.
 */
package com.galrotro.android.emailverification

import dagger.Module

@Module
class EmailVerificationModule
