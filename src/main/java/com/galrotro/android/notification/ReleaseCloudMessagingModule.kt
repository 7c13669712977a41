/*
 * Empty Dagger module class with no bindings or provider methods.
 */
package com.galrotro.android.notification

import dagger.Module

@Module
class ReleaseCloudMessagingModule
