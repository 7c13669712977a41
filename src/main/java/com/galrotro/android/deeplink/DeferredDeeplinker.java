package com.galrotro.android.deeplink;

import android.app.Activity;
import android.net.Uri;

import rx.Single;

/**
 * Attempts to retrieve any deferred deeplinks. Note that this may result in multiple retrievals
 * from different sources.
 * <p>
 * There's no way to specify *which* deeplinker(s) you want to query for results.
 */
public interface DeferredDeeplinker {
    /**
     * Emits one Uri or an error; the activity is passed for implementations that need a Context.
     */
    Single<Uri> deferredDeeplink(Activity activity);
}
