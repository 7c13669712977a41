/*
 * Supplies TicketIngestionNotificationIntentDelegate as an anonymous object. The object builds the
 * content PendingIntent through IntentFactory with the my-tickets intent, a fixed request code and
 * FLAG_CANCEL_CURRENT.
 */
package com.galrotro.android.notification

import android.app.PendingIntent
import android.content.Context
import com.galrotro.android.IntentFactory
import com.galrotro.android.dayofevent.ingestions.TicketIngestionNotificationIntentDelegate
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SgNotificationsModule {
    @Provides
    fun provideTicketIngestionNotificationIntentDelegate(): TicketIngestionNotificationIntentDelegate {
        return object : TicketIngestionNotificationIntentDelegate {
            /**
             * The caller's notificationTag is passed through unchanged, and the result may be
             * null.
             */
            override fun createNotificationContentIntent(context: Context, notificationTag: String): PendingIntent? {
                // FLAG_CANCEL_CURRENT cancels any matching PendingIntent before the new one is
                // created, so an older notification's intent stops working.
                return IntentFactory.createNotificationContentIntent(
                    context,
                    NOTIFICATION_REQUEST_CODE,
                    IntentFactory.getMyTicketsIntent(false),
                    PendingIntent.FLAG_CANCEL_CURRENT,
                    notificationTag,
                    "Ingestion Completed",
                    "ingestion-completed",
                )
            }
        }
    }

    companion object {
        /**
         * Every ingestion notification shares this request code, which makes their PendingIntents
         * match one another.
         */
        private const val NOTIFICATION_REQUEST_CODE: Int = -8546
    }
}
