/*
 * Empty Dagger module for live chat in the release build.
 */
package com.galrotro.android.livechat

import dagger.Module

@Module
class ReleaseLiveChatModule
