/*
 * Holds the five dependencies for the live chat screen as fields that an injector fills. Each
 * field must be injected before it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.galrotro.android.livechat

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.chat.ChatUserInfoDelegate
import com.galrotro.android.support.chat.LiveChatController
import javax.inject.Inject

class LiveChatActivityInjectionTarget {

    @Inject
    lateinit var chatUserInfoDelegate: ChatUserInfoDelegate

    @Inject
    lateinit var liveChatController: LiveChatController

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var rxSchedulerFactory2: RxSchedulerFactory2

    @Inject
    lateinit var crashReporter: CrashReporter
}
