/*
 * Declares an empty Dagger module class with no provides or binds methods.
 */
package com.galrotro.android.deeplink

import dagger.Module

@Module
public class MultiThirdPartyDeeplinkResolverModule
