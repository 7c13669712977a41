/*
 * Concrete Dagger module class that declares no provider methods in its body.
 */
package com.galrotro.android.sdk.auth

import dagger.Module

@Module
class OAuthClientModule
