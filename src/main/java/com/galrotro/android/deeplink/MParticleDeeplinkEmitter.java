/*
 * Adapts mParticle's callback-based deeplink check into an RxJava emitter. On subscription, call
 * logs the check, registers a listener with the tracker, and forwards every result or error to the
 * emitter as a DeeplinkResult value instead of an Rx error. Nothing in this class ever completes
 * the stream, so the subscriber decides when to stop. Unsubscribing runs the cancellation, which
 * clears the tracker's deeplink state.
 */
package com.galrotro.android.deeplink;

import android.support.annotation.Nullable;

import com.mparticle.DeepLinkError;
import com.mparticle.DeepLinkListener;
import com.mparticle.DeepLinkResult;
import com.galrotro.android.analytics.MParticleTracker;
import com.galrotro.android.contract.Logger;

import java.util.Locale;

import org.json.JSONObject;

import rx.Emitter;
import rx.functions.Action1;

/**
 * The tag prefixes every log line and is also the log tag, so one emitter class can be shared by
 * several callers.
 */
final class MParticleDeeplinkEmitter implements Action1<Emitter<MParticleDeeplinkEmitter.DeeplinkResult>> {
    final MParticleTracker mParticleTracker;
    final String tag;
    final Logger logger;

    MParticleDeeplinkEmitter(MParticleTracker mParticleTracker, String tag, Logger logger) {
        this.mParticleTracker = mParticleTracker;
        this.tag = tag;
        this.logger = logger;
    }

    @Override
    public void call(final Emitter<DeeplinkResult> emitter) {
        logger.d(tag, String.format(Locale.US, "Checking for %s deeplinks", tag));

        mParticleTracker.checkForDeeplinks(new DeepLinkListener() {
            @Override
            public void onResult(DeepLinkResult deepLinkResult) {
                logger.i(tag, String.format(Locale.US, "%s deeplink: %s", tag, deepLinkResult));

                // A successful result carries the link and parameters with a null error message.
                emitter.onNext(new DeeplinkResult(deepLinkResult.getServiceProviderId(), deepLinkResult.getLink(), deepLinkResult.getParameters(), null));
            }

            @Override
            public void onError(DeepLinkError deepLinkError) {
                logger.i(tag, String.format(Locale.US, "%s deeplink error: %s", tag, deepLinkError.getMessage()));

                // Errors are emitted through onNext with link and parameters null, so the stream
                // stays alive and later results from other kits can still arrive.
                emitter.onNext(new DeeplinkResult(deepLinkError.getServiceProviderId(), null, null, deepLinkError.getMessage()));
            }
        });

        // Registered after the listener, so cancellation only clears the deeplink once this
        // subscriber ends, for example when a downstream take or first stops the stream.
        emitter.setCancellation(() -> {
            logger.d(tag, String.format(Locale.US, "Finishing %s deeplink check", tag));
            mParticleTracker.clearDeeplink();
        });
    }

    /**
     * Exactly one of two shapes is built: link and parameters with no error, or an error message
     * with no link or parameters.
     */
    public static final class DeeplinkResult {
        public final int mParticleServiceId;

        @Nullable
        public final String link;

        @Nullable
        public final String errorMessage;

        @Nullable
        public final JSONObject parameters;

        DeeplinkResult(int mParticleServiceId, @Nullable String link, @Nullable JSONObject parameters, @Nullable String errorMessage) {
            this.mParticleServiceId = mParticleServiceId;
            this.link = link;
            this.errorMessage = errorMessage;
            this.parameters = parameters;
        }
    }
}
