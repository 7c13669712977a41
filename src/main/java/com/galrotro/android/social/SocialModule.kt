/*
 * Declares a Dagger module class with no provider methods or other members.
 */
package com.galrotro.android.social

import dagger.Module

@Module
class SocialModule
