/*
 * Callable that returns a RemoteConfig and prefers the copy cached in the mdisdk_preferences
 * shared preferences over a network fetch. call reads a stored integer marker, the time the copy
 * was saved and the stored config string, which it passes through PrefsStore.shiftLetters with
 * shift -27. It parses the stored string when the marker check and the age check below pass;
 * otherwise, or if parsing throws, it calls ConfigFetcher.fetchConfig.
 */
package mdi.sdk.signals;

import android.content.Context;

import com.caltenor.ai.mdisdk.Options;
import com.caltenor.ai.mdisdk.PrefsStore;

import java.util.concurrent.Callable;

public final class RemoteConfigTask implements Callable {

    public final Context context;
    public final Options options;

    public RemoteConfigTask(ConfigFetcher configFetcher, Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object call() {

        RemoteConfig remoteConfig;

        Context context = this.context;

        PrefsStore prefsStore = PrefsStore.getInstance();
        // A missing key yields its default (0 or an empty string); a marker of 0 fails the check
        // below and forces a fetch.
        int savedExpire = context
                .getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE).getInt(
                        "447xdDDrhJJjddD", 0
                );
        long savedCurrTime = context
                .getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE).getLong(
                        "qqweyhhYYasdrNN", 0
                );

        String savedJsonString = PrefsStore.shiftLetters(
                -27,
                context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE).getString(
                        "ueuerfgvtgTTJHgerf", ""
                )
        );
        // This is the age in milliseconds; with no saved time the default 0 makes the age the full
        // current epoch time, so the cache check fails.
        long savedTweakedExpire = System.currentTimeMillis() - savedCurrTime;


        Options finalOptions = options;

        // Reuse the saved config while its marker matches and it is less than 24 hours old
        if (80 == savedExpire && savedTweakedExpire < 86400000L) {
            try {
                // parseConfig catches JSON errors itself and returns its default config, so the
                // fallback fetch below runs only for other throwables.
                remoteConfig = ConfigFetcher.parseConfig(savedJsonString);
            } catch (Throwable t) {
                remoteConfig = ConfigFetcher.fetchConfig(context, finalOptions);
            }
        } else {
            remoteConfig = ConfigFetcher.fetchConfig(context, finalOptions);
        }

        return remoteConfig;
    }
}
