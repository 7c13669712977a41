/*
 * An empty Dagger module, listed by PromoCodeActivityComponent and accepted by its builder.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class PromoCodeActivityModule
