package com.galrotro.android.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galrotro.android.contract.Logger
import com.galrotro.android.messaging.message.MessageType
import com.galrotro.android.receiver.FcmMessageDelegate
import com.galrotro.android.utilities.DaggerUtils
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import javax.inject.Inject

/**
 * Receives FCM pushes. A message a cloud message handler claims stops there; any other is offered
 * to Iterable and, when it names a [MessageType], routed with its JSON payload.
 */
class SgFcmMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var delegate: FcmMessageDelegate

    @Inject
    lateinit var logger: Logger

    /**
     * The system creates this service, so its fields are filled here.
     */
    override fun onCreate() {
        super.onCreate()
        DaggerUtils.getMainComponent(applicationContext).inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        try {
            // AppsFlyer's uninstall-tracking pushes belong to the handler that claims them
            val claimed = delegate.cloudMessageHandlers.any {
                it is VenueCommerceCloudMessageHandler && it.handleCloudMessage(data.toMutableMap<String, Any?>())
            }
            if (claimed) {
                return
            }

            delegate.iterablePushForwarder?.forward(message)

            val type = MessageType.fromApiName(data[KEY_TYPE])
            if (type == null) {
                logger.d(TAG, "Push without a known message type: ${data[KEY_TYPE]}")
                return
            }
            // The payload is the JSON in the payload key; a flat message is its own key/value object
            val json = data[KEY_PAYLOAD]
                ?: JsonObject(data.filterKeys { it != KEY_TYPE }.mapValues { JsonPrimitive(it.value) }).toString()
            delegate.router.onMessageReceived(type, json)
        } catch (e: Exception) {
            delegate.crashReporter.logException(e)
        }
    }

    /**
     * Only the fact of a refresh is logged, never the token; the token is published to the cloud
     * messaging token stream, as a refresh of the instance id does.
     */
    override fun onNewToken(token: String) {
        logger.v(TAG, "Token refreshed")
        (DaggerUtils.getMainComponent(applicationContext).cloudMessaging as? CloudMessagingImpl)
            ?.fcmTokenUpdateListener
            ?.onFcmTokenUpdated(token)
    }

    private companion object {
        const val TAG = "SgFcmMessagingService"
        const val KEY_TYPE = "type"
        const val KEY_PAYLOAD = "payload"
    }
}

/**
 * The message type whose apiName is [apiName], or null for none.
 */
fun MessageType.Companion.fromApiName(apiName: String?): MessageType? =
    MessageType.values().firstOrNull { it.apiName == apiName }
