/*
 * Abstract Dagger module whose body and companion object declare no bindings.
 */
package com.galrotro.android.auth

import dagger.Module

@Module
public abstract class AuthModule {
    public companion object {}
}
