/*
 * ContentObserver that, on each change notification, passes the changed URI and the stored context
 * to ScreenshotDetector.recordScreenshots. A throwable from the superclass call or from recording
 * is reported through MobileIntelligence.reportError and does not propagate to the handler's
 * thread.
 */
package mdi.sdk.signals;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.caltenor.ai.mdisdk.MobileIntelligence;

public final class ScreenshotObserver extends ContentObserver {

    public final Context context;

    public ScreenshotObserver(Context context, Handler handler) {

        super(handler);

        this.context = context;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        try{
            super.onChange(selfChange, uri);
            // a media item changed; record it if it looks like a screenshot
            ScreenshotDetector.recordScreenshots(context, uri);
        }
        catch (Throwable t){
            MobileIntelligence.reportError(t);
        }

    }

}
