package com.galrotro.android.livechat

import dagger.Module

/**
 * Dagger module with no bindings. Its companion object declares no members.
 */
@Module
abstract class AppSupportModule {
    companion object
}
