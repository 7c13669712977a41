/*
 * Sends log messages to the remote API through one Rx pipeline built in the constructor. Each log
 * call fills a pooled message and pushes it into a relay. On the work scheduler the decider
 * filters it, and accepted messages are copied into a second pool, batched, converted to request
 * logs, paired with the newest meta map and posted. Meta changes flow through a behavior relay, so
 * each batch picks up the latest snapshot. The numbered step classes reach back into this object's
 * public fields.
 */
package com.galrotro.android.remotelogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.galrotro.android.remotelogger.api.RemoteLoggerApi;
import com.galrotro.android.remotelogger.debugger.RemoteLoggerDebugger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class RemoteLoggerImpl implements RemoteLogger {
    public final RemoteLoggerApi              api;
    public final LoggerDecider                loggerDecider;
    public final RemoteLoggerDebugger         debugger;
    public final Scheduler                    workScheduler;
    public final int                          maxHoldTimeValue;
    public final TimeUnit                     maxHoldTimeUnit;
    public final int                          maxPendingLogMessages;
    public final LogMessagePool               prefilterLogMessagePool;
    public final LogMessagePool               postfilterLogMessagePool;
    /**
     * Serialized, so log calls from several threads reach the pipeline one at a time.
     */
    public final Relay<LogMessage, LogMessage>                  prefilterLogMessageRelay  = PublishRelay.<LogMessage>create().toSerialized();
    /**
     * A behavior relay keeps the last map for withLatestFrom, which drops any batch that arrives
     * before a map has been emitted.
     */
    public final Relay<Map<String, String>, Map<String, String>> metaRelay = BehaviorRelay.<Map<String, String>>create().toSerialized();

    public static final TimeUnit DEFAULT_MAX_HOLD_TIME_UNIT = TimeUnit.MINUTES;

    /**
     * Live map changed by addMetaKey and removeMetaKey; after the constructor's seeding, only
     * copies of it are published.
     */
    public Map<String, String> meta = new ConcurrentHashMap<>();

    public RemoteLoggerImpl(
            @NonNull final RemoteLoggerApi api,
            @NonNull final LoggerDecider loggerDecider,
            @NonNull final RemoteLoggerDebugger debugger,
            @NonNull final Scheduler workScheduler
            ) {

        this.api = api;
        this.loggerDecider = loggerDecider;
        this.debugger = debugger;
        this.workScheduler = workScheduler;

        // With maxPendingLogMessages, a window closes after one minute or 100 accepted messages.
        // So 250 messages within one minute go out in batches of at most 100.
        maxHoldTimeValue = 1;
        maxHoldTimeUnit = DEFAULT_MAX_HOLD_TIME_UNIT;
        maxPendingLogMessages = 100;
        // Pool sizes only cap how many idle instances are kept; when a pool is empty, a new
        // LogMessage is allocated instead.
        final int prefilterPoolSize = 50;
        final int postfilterPoolSize = 200;

        prefilterLogMessagePool = new LogMessagePool(prefilterPoolSize);
        postfilterLogMessagePool = new LogMessagePool(postfilterPoolSize);

        // Seeds the relay with the live map itself, so the first batch already has a meta value to
        // pair with.
        metaRelay.call(meta);

        // Messages accepted by the decider are batched per time window (or per max count)
        // and each non-empty batch is posted together with the latest meta values.
        prefilterLogMessageRelay
                .onBackpressureBuffer()
                .observeOn(workScheduler)
                .filter(new RemoteLoggerImpl$9(this))
                .map(new RemoteLoggerImpl$8(this))
                .window(maxHoldTimeValue, maxHoldTimeValue, maxHoldTimeUnit, maxPendingLogMessages, Schedulers.computation())
                .flatMap(new RemoteLoggerImpl$7(this))
                .filter(new RemoteLoggerImpl$6(this))
                .observeOn(workScheduler)
                .map(new RemoteLoggerImpl$5(this))
                .withLatestFrom(metaRelay.observeOn(workScheduler), new RemoteLoggerImpl$4(this))
                .flatMap(new RemoteLoggerImpl$3(this))
                .subscribe(new RemoteLoggerImpl$1(this), new RemoteLoggerImpl$2(this));
    }

    @Override
    public void addMetaKey(@NonNull final String key, @NonNull final String value) {
        meta.put(key, value);

        // Publishes a copy, so a batch already paired with an earlier map keeps that snapshot when
        // meta changes later.
        final Map<String, String> copy = new HashMap<>(meta);
        metaRelay.call(copy);
    }

    @Override
    public void removeMetaKey(@NonNull final String key) {
        // Removing an absent key still republishes an unchanged copy.
        meta.remove(key);

        final Map<String, String> copy = new HashMap<>(meta);
        metaRelay.call(copy);
    }

    /**
     * Always false, whatever the decider rules or meta values are.
     */
    @Override
    public boolean isLoggable() {
        return false;
    }

    // Levels: 1 verbose, 2 debug, 3 info, 4 warn, 5 error
    @Override
    public void v(@Nullable final String tag, @NonNull final String message) {
        attemptLog(1, tag, message, null);
    }

    @Override
    public void d(@Nullable final String tag, @NonNull final String message) {
        attemptLog(2, tag, message, null);
    }

    @Override
    public void i(@Nullable final String tag, @NonNull final String message) {
        attemptLog(3, tag, message, null);
    }

    @Override
    public void w(@Nullable final String tag, @NonNull final String message) {
        attemptLog(4, tag, message, null);
    }

    @Override
    public void e(@Nullable final String tag, @NonNull final String message) {
        attemptLog(5, tag, message, null);
    }

    @Override
    public void e(@Nullable final String tag, @NonNull final String message, final Throwable t) {
        attemptLog(5, tag, message, t);
    }

    /**
     * Runs on the caller's thread and does only pooling and relay delivery. After the relay call,
     * the instance belongs to the pipeline.
     */
    public final void attemptLog(final int level, @Nullable final String tag, @NonNull final String message, @Nullable final Throwable throwable) {
        // acquire returns null when the pool holds no idle instance, hence the allocation below.
        LogMessage logMessage = prefilterLogMessagePool.pool.acquire();
        if (logMessage == null) {
            logMessage = new LogMessage();
        }
        // Stamped at call time, so the later batching delay does not shift it.
        logMessage.timestamp = System.currentTimeMillis();
        logMessage.logLevel = level;
        logMessage.tag = tag;
        logMessage.message = message;
        logMessage.throwable = throwable;
        prefilterLogMessageRelay.call(logMessage);
    }
}
