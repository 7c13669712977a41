/*
 * Provides live chat dependencies to Dagger. These are a Zendesk configuration read from string
 * resources, a chat-user stream derived from auth updates, and a notification listener. It also
 * provides the LiveChatControllerImpl, which receives those three along with a scheduler factory
 * and a stream of FCM tokens.
 */
package com.galrotro.android.livechat

import android.app.NotificationManager
import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.ZendeskConfig
import com.galrotro.android.support.chat.ChatRouter
import com.galrotro.android.support.chat.ChatUser
import com.galrotro.android.support.chat.ChatUserInfoDelegate
import com.galrotro.android.support.chat.LiveChatControllerImpl
import com.galrotro.android.support.chat.NotificationsLiveChatListener
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * The live chat bindings: its configuration, the chat user, the push notifications and the
 * controller over them.
 */
@Module
abstract class AppSupportModule {
    /**
     * The providers sit in the companion so Dagger can call them statically, without an instance
     * of the abstract module.
     */
    companion object {
        /** Read from the app's resources. */
        @Provides
        fun provideZendeskConfig(context: Context): ZendeskConfig =
            ZendeskConfig(
                accountKey = context.getString(R.string.zendesk_chat_account_key),
                url = context.getString(R.string.zendesk_url),
                appId = context.getString(R.string.zendesk_app_id),
                clientId = context.getString(R.string.zendesk_client_id),
                loggingEnabled = false
            )

        /** The chat user follows the logged-in user; logged out, the user is unidentified. */
        @Provides
        fun provideUserInfoDelegate(authController: AuthController): ChatUserInfoDelegate =
            object : ChatUserInfoDelegate {
                // Emits one ChatUser per auth update. fold maps an absent user to
                // UnidentifiedChatUser and a present one to IdentifiedChatUser.
                override fun chatUserUpdates(): Observable<ChatUser> =
                    authController.authUserUpdates().map { authUser ->
                        authUser.fold({ ChatUser.UnidentifiedChatUser }) {
                            // The display name joins the first and last names with a space after
                            // dropping nulls: Ana with a null last name gives Ana, and both null
                            // gives an empty string.
                            ChatUser.IdentifiedChatUser(
                                it.id.toInt(),
                                listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                                it.email,
                                it.phoneNumber
                            )
                        }
                    }
            }

        /**
         * The NotificationManager comes from the context's system service and is cast directly, so
         * the listener receives it ready-made.
         */
        @Provides
        fun provideNotificationsLiveChatListener(
            context: Context,
            chatRouter: ChatRouter
        ): NotificationsLiveChatListener =
            NotificationsLiveChatListenerImpl(
                context,
                chatRouter,
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            )

        /**
         * Arguments go in the constructor's order. fcmTokenUpdates must be bound as
         * Observable<String> elsewhere in the graph for this provider to resolve.
         */
        @Provides
        fun provideLiveChatControllerImpl(
            zendeskConfig: ZendeskConfig,
            chatUserInfoDelegate: ChatUserInfoDelegate,
            notificationsLiveChatListener: NotificationsLiveChatListener,
            rxSchedulerFactory: RxSchedulerFactory2,
            fcmTokenUpdates: Observable<String>
        ): LiveChatControllerImpl =
            LiveChatControllerImpl(
                zendeskConfig,
                chatUserInfoDelegate,
                notificationsLiveChatListener,
                rxSchedulerFactory,
                fcmTokenUpdates
            )
    }
}
