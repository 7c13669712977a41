package com.caltenor.ai.mdisdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

public abstract class BacklogFlusher {
    public static void flushBacklog(Context context) {
        try {
            ArrayList queuedEvents = PrefsStore.getInstance().getQueuedEvents(context);
            // The stored queue is cleared before sending, so an event that fails to send, or any
            // after a thrown error, is not retried.
            PrefsStore.getInstance().clearQueuedEvents(context);
            if (queuedEvents == null) return;
            for (int i = 0; i < queuedEvents.size(); i++) {
                Object object = queuedEvents.get(i);
                // Null and empty entries are skipped.
                if (object != null && !((String) object).isEmpty()) {
                    com.caltenor.mdiJson.a gson = new com.caltenor.mdiJson.a();
                    Map map = (Map) gson.a((String) object, new BacklogManager$1().b);
                    EventSender.send(map, null);
                }
            }
            queuedEvents.clear();
        } catch (Throwable th) {
            MobileIntelligence.reportError(th);
        }
    }
}
