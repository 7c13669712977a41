/*
 * Wires the chat controller into the Zopim chat SDK at application start, and a second call on the
 * same controller throws. It initializes the SDK with the configured account key and pipes the
 * user delegate's updates, moved to the computation scheduler with repeats dropped, into the
 * controller's chatUser. It registers FCM tokens with the SDK on every token update, and again
 * once a chat has started and whenever the user changes. It turns SDK push callbacks into
 * controller notification calls. No subscription is kept or disposed, so each lasts as long as the
 * application.
 */
package com.galrotro.android.support.chat

import android.annotation.SuppressLint
import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.zopim.android.sdk.api.ChatApi
import com.zopim.android.sdk.api.ZopimChatApi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class LiveChatControllerImplInitializer @Inject constructor(
    private val liveChatControllerImpl: LiveChatControllerImpl
) : AppInitializable {

    @SuppressLint("CheckResult")
    override fun invoke(application: Application) {
        val controller = liveChatControllerImpl

        // Force the init to happen on application
        check(!controller.hasInitialized.getAndSet(true)) { "LiveChatControllerImpl should only be initialized once" }
        // Runs before the subscriptions below, so the SDK is set up before any token or push
        // handler reaches it.
        ZopimChatApi.init(controller.zendeskConfig.accountKey)

        // Handle chat user update
        controller
            .chatUserInfoDelegate
            .chatUserUpdates()
            .observeOn(controller.computationScheduler)
            .distinctUntilChanged()
            .subscribe(controller.chatUser)

        // Pipe FCM token updates to take to zendesk
        controller
            .fcmTokenUpdates
            .subscribe(Consumer { token: String? -> ZopimChatApi.registerFcm(token) })

        // Register FCM token whenever we see a new chat user (on chat start)
        Observables
            .combineLatest(
                controller
                    .chatStarted
                    .filter(Predicate { chatting: Boolean? -> chatting == true })
                    .flatMap({ controller.fcmTokenUpdates }),
                controller.chatUser
            )
            .subscribe(
                Consumer { (token, _) ->
                    ZopimChatApi.registerFcm(token)
                }
            )

        // Listen to push notifications
        Flowable
            .create(
                { emitter: FlowableEmitter<ChatApiHelper> ->
                    ZopimChatApi.addPushNotificationHandler(object : ActionHandler {
                        override fun handle(chatApi: ChatApi) {
                            // Each SDK push callback becomes one item, BUFFER keeps every item
                            // while the subscriber is slow, and distinctUntilChanged then drops a
                            // helper equal to the one before it.
                            emitter.onNext(ChatApiHelper(chatApi))
                        }
                    })
                },
                BackpressureStrategy.BUFFER
            )
            .distinctUntilChanged()
            .subscribe(
                Consumer { (_, mMessage) ->
                    val title = "New message"
                    // The title is fixed, and only the message taken from the ChatApiHelper's
                    // second component varies.
                    controller.onPushNotificationReceived(title, mMessage)
                }
            )
    }
}
