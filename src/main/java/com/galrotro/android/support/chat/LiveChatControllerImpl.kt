package com.galrotro.android.support.chat

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.ZendeskConfig
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.zopim.android.sdk.api.ChatApi
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the live chat state for the app: the active chat, the chat bar and the chat user.
 * LiveChatControllerImplInitializer connects it to the chat SDK once, at app start.
 */
class LiveChatControllerImpl(
    val zendeskConfig: ZendeskConfig,
    val chatUserInfoDelegate: ChatUserInfoDelegate,
    private val notificationsLiveChatListener: NotificationsLiveChatListener,
    rxSchedulerFactory: RxSchedulerFactory2,
    val fcmTokenUpdates: Observable<String>
) : LiveChatController {

    val hasInitialized = AtomicBoolean(false)
    val computationScheduler: Scheduler = rxSchedulerFactory.computation()
    val chatUser: BehaviorRelay<ChatUser> = BehaviorRelay.create()

    /** True while a chat is active, false once it ends. */
    val chatStarted: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    private val chatBar: BehaviorRelay<ChatFeatureDelegate.ShowChatBar> =
        BehaviorRelay.createDefault(ChatFeatureDelegate.ShowChatBar.Hide)
    private var activeChat: ChatApi? = null
    private var ignorePushNotifications = false

    override fun showChatBar(): BehaviorRelay<ChatFeatureDelegate.ShowChatBar> = chatBar

    override fun hideChatBar() {
        chatBar.accept(ChatFeatureDelegate.ShowChatBar.Hide)
    }

    override fun setIgnorePushNotifications(ignorePushNotifications: Boolean) {
        this.ignorePushNotifications = ignorePushNotifications
    }

    override fun clearPushNotifications() {
        notificationsLiveChatListener.clearNotifications()
    }

    override fun setActiveChat(chatApi: ChatApi) {
        activeChat = chatApi
        chatStarted.accept(true)
        chatBar.accept(ChatFeatureDelegate.ShowChatBar.Show(false))
    }

    override fun sendEmailTranscript(emailAddress: String?) {
        activeChat?.emailTranscript(emailAddress)
    }

    override fun endActiveChat() {
        activeChat?.endChat()
        activeChat = null
        chatStarted.accept(false)
        hideChatBar()
    }

    /** A pushed chat message badges the chat bar and, unless ignored, shows a notification. */
    fun onPushNotificationReceived(title: String?, message: String?) {
        chatBar.accept(ChatFeatureDelegate.ShowChatBar.Show(true))
        if (!ignorePushNotifications) {
            notificationsLiveChatListener.onPushNotificationReceived(title, message)
        }
    }
}
