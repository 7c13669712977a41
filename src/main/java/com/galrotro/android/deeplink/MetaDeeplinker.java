/*
 * Resolves a deferred deeplink URI from the mParticle kits listed in ACTIVE_DEEPLINK_KITS. It
 * first waits until every listed kit reports active, then subscribes an MParticleDeeplinkEmitter
 * and reads at most one result per kit. Each result is turned into a string, kit 80 from its
 * parameters and any other kit from its link. The first non-empty string is parsed into the
 * returned Uri.
 */
package com.galrotro.android.deeplink;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.galrotro.android.analytics.MParticleTracker;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.BroadcastObservable;

import java.util.Locale;

import org.json.JSONObject;

import rx.Emitter;
import rx.Observable;
import rx.Single;
import rx.internal.operators.OperatorToObservableList;

/**
 * Checks for mParticle deeplink kits that may provide us with a deeplink link.
 */
final class MetaDeeplinker implements DeferredDeeplinker {

    /**
     * The array length also caps how many deeplink results are read below, so adding a kit here
     * raises both the wait set and that cap.
     */
    private final static Integer[] ACTIVE_DEEPLINK_KITS = {
            1022,
            80,
    };

    final MParticleTracker mParticleTracker;
    final Logger logger;

    MetaDeeplinker(MParticleTracker mparticleTracker, Logger appLogger) {
        this.mParticleTracker = mparticleTracker;
        this.logger = appLogger;
    }

    @Override
    public Single<Uri> deferredDeeplink(final Activity activity) {
        // Completes only after every kit has been seen active. The results are collected into a
        // list and mapped to true, because only the moment of completion matters.
        final Single<Boolean> allAreActiveSingle = Observable.from(ACTIVE_DEEPLINK_KITS)
                .doOnNext(integer -> logger.d("MetaDeeplinker", String.format(Locale.US, "Loading kit %d", integer)))
                .flatMap(integer -> {
                    final int kitId = integer;

                    // Waits until the kit is active, either right away or once its broadcast arrives
                    final IntentFilter filter = new IntentFilter("MPARTICLE_SERVICE_PROVIDER_ACTIVE_" + kitId);
                    // Both actions are watched, but a disabled broadcast maps to false and is
                    // filtered out, so the wait continues until an active broadcast for that kit
                    // arrives.
                    filter.addAction("MPARTICLE_SERVICE_PROVIDER_DISABLED_" + kitId);

                    // The kit is checked once up front. If it is already active the broadcast
                    // receiver is never registered. Otherwise switchIfEmpty subscribes to the
                    // broadcasts for that kit.
                    return Observable.fromCallable(() -> mParticleTracker.isKitActive(kitId))
                            .first()
                            .filter(active -> active)
                            .switchIfEmpty(BroadcastObservable.create(activity, filter)
                                    .map(intent -> intent.intent.getAction().startsWith("MPARTICLE_SERVICE_PROVIDER_ACTIVE_"))
                                    .filter(active -> active)
                                    .first())
                            .toSingle()
                            .toObservable()
                            .doOnNext(ignored -> logger.d("MetaDeeplinker", String.format(Locale.US, "%d kit active", integer)));
                })
                .lift(OperatorToObservableList.instance())
                .toSingle()
                .map(ignored -> true);

        // Subscribes the emitter only after all kits are active. LATEST backpressure keeps only
        // the newest undelivered result.
        return Observable.merge(allAreActiveSingle.map(ignored -> Observable.create(
                new MParticleDeeplinkEmitter(mParticleTracker, "MetaDeeplinker", logger),
                Emitter.BackpressureMode.LATEST)).toObservable())
                .take(ACTIVE_DEEPLINK_KITS.length)
                .flatMap(deeplinkResult -> Observable.fromCallable(() -> {
                    String deeplinkString = null;

                    switch (deeplinkResult.mParticleServiceId) {
                        // This kit passes the deeplink path in its parameters
                        case 80: {
                            final JSONObject parameters = deeplinkResult.parameters;

                            if (parameters != null && parameters.has("deeplink")) {
                                // getString throws JSONException if the value cannot be read as a
                                // string; fromCallable turns that into a stream error.
                                final String deeplink = parameters.getString("deeplink");

                                if (!TextUtils.isEmpty(deeplink)) {
                                    deeplinkString = "galrotro://" + deeplink;
                                }
                            }

                            break;
                        }

                        default: {
                            // Error results have a null link, so they fall through to the empty
                            // filter below.
                            deeplinkString = deeplinkResult.link;
                            break;
                        }
                    }

                    // Returning null from fromCallable emits a null item, which the next filter
                    // drops because TextUtils.isEmpty treats null as empty.
                    return deeplinkString;
                }))
                .filter(deeplinkString -> !TextUtils.isEmpty(deeplinkString))
                .map(Uri::parse)
                .first()
                .toSingle();
    }
}
