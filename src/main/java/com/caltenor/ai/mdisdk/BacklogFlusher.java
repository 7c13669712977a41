/*
 * Replays events that were saved to preferences while they could not be sent. It reads the stored
 * list and clears the stored copy before sending anything. Each non-empty entry is then parsed
 * from JSON into a map and passed to EventSender.send with no callback. Any failure goes to
 * MobileIntelligence.reportError.
 */
package com.caltenor.ai.mdisdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public abstract class BacklogFlusher {
    public static void flushBacklog(Context context) {
        try {
            ArrayList queuedEvents = PrefsStore.getInstance().getQueuedEvents(context);
            // The stored queue is emptied before the loop, so if a later entry throws, the entries
            // not yet sent are not written back to preferences.
            PrefsStore.getInstance().clearQueuedEvents(context);
            if (queuedEvents == null) return;
            for (int i = 0; i < queuedEvents.size(); i++) {
                Object object = queuedEvents.get(i);
                if (object != null && !((String) object).isEmpty()) {
                    Gson gson = new Gson();
                    Map map = gson.fromJson((String) object, new TypeToken<Map<String, Object>>() {}.getType());
                    EventSender.send(map, null);
                }
            }
            queuedEvents.clear();
        } catch (Throwable th) {
            MobileIntelligence.reportError(th);
        }
    }
}
