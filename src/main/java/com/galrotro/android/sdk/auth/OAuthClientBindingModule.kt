/*
 * Abstract Dagger module that declares no bindings in its body.
 */
package com.galrotro.android.sdk.auth

import dagger.Module

@Module
public abstract class OAuthClientBindingModule
