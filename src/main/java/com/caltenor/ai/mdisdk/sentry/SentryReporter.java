/*
 * Turns a Throwable into error reports on a new thread for each call, so reportError returns at
 * once and never throws. The thread first sends a snake_case JSON event to the URL from the remote
 * config future, falling back to an event with an empty exception if building or sending fails
 * with anything but an IOException. It then builds the event again and posts it, serialized with
 * default Gson, to the API's "/v1/events/android-error" path; failures in either step are only
 * logged through Logger2.
 */
package com.caltenor.ai.mdisdk.sentry;

import android.content.Context;

import com.caltenor.ai.mdisdk.Options;
import com.caltenor.ai.mdisdk.SardineEnvironment;
import com.caltenor.ai.mdisdk.UrlBuilder;
import com.caltenor.ai.mdisdk.sentry.core.SentryExceptionFactory;
import com.caltenor.ai.mdisdk.sentry.core.SentryStackTraceFactory;
import com.caltenor.ai.mdisdk.sentry.core.protocol.SentryException;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import mdi.sdk.signals.HttpClient2;
import mdi.sdk.signals.HttpRequestException;
import mdi.sdk.signals.Logger2;
import mdi.sdk.signals.RemoteConfig;

public class SentryReporter {

    public final Options sdkOptions;
    public final FutureTask configs;
    public final SentryExceptionFactory sentryExceptionFactory;
    public final SentryContextBuilder contextBuilder;

    public final String appName;

    public SentryReporter(Context context, Options options, FutureTask configFuture) {
        this.sdkOptions = options;
        this.configs = configFuture;

        SentryStackTraceFactory sentryStackTraceFactory = new SentryStackTraceFactory();

        sentryExceptionFactory = new SentryExceptionFactory();
        contextBuilder = new SentryContextBuilder(context);

        // Read once here and reused for every report.
        appName = context.getApplicationInfo().name;
    }

    public final void reportError(final Throwable throwable) {
        // Separate calls run on separate threads, so reports have no guaranteed order.
        Thread sentryThread = new Thread(new Runnable() {
            @Override
            public void run() {

                SardineEnvironment env = sdkOptions.environment;

                // Serializer with snake_case field names.
                final Gson gsonW = new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create();

                HashMap extras = new HashMap();
                extras.put("appName", appName);

                String clientID = sdkOptions.clientID;
                String sessionKey = sdkOptions.sessionKey;

                extras.put("clientID", clientID);
                extras.put("sessionKey", sessionKey);
                try {
                    contextBuilder.build();

                    List<SentryException> exceptions = sentryExceptionFactory.createSentryExceptions(throwable);

                    SentryEvent sentryEvent = new SentryEvent(env, exceptions);

                    sendEvent(sentryEvent, gsonW);
                } catch (IOException e) {
                    Logger2.logError("post json error", e);
                } catch (Throwable t2) {
                    try {
                        SentryException t3 = new SentryException();
                        t2.getMessage();

                        List<SentryException> list = Arrays.asList(t3);
                        SentryEvent event = new SentryEvent(env, list);

                        // The fallback also goes through sendEvent, so it too waits on the config
                        // and can fail the same way.
                        sendEvent(event, gsonW);
                    } catch (Throwable t4) {
                        Logger2.logError("error while reporting error reporting issue, nothing we can do", t4);
                    }
                }
                // Runs whether or not the first block succeeded, so one error usually reaches both
                // destinations.
                try {
                    contextBuilder.build();
                    List<SentryException> exceptions = sentryExceptionFactory.createSentryExceptions(throwable);
                    SentryEvent sentryEvent = new SentryEvent(env, exceptions);

                    String eventsUrl = UrlBuilder.buildApiBaseUrl(sdkOptions) + "/v1/events/android-error";
                    // This is serialized with a default Gson, not the snake_case one above,
                    // so field naming may differ between the two payloads.
                    String json = new Gson().toJson(sentryEvent);
                    try {
                        HttpClient2.postRequest(eventsUrl, json, sdkOptions.clientID, false);
                    } catch (HttpRequestException e) {
                        // Wrapped so the catch below logs it like any other failure.
                        throw new IOException(e);
                    }
                } catch (Throwable t) {
                    Logger2.logError("error while reporting to our backend", t);
                }
            }
        });
        sentryThread.start();
    }

    public final void sendEvent(SentryEvent sentryEvent, Gson gson)
            throws IOException, InterruptedException, ExecutionException {
        // get() blocks until the remote config task finishes; this happens on the reporter thread,
        // not the caller's.
        RemoteConfig configs1 = (RemoteConfig) configs.get();
        String url = configs1.sentryUrl;
        // An empty sentryUrl in the remote config turns off this destination without an error.
        if (url.isEmpty()) return;
        String json = gson.toJson(sentryEvent);

        String clientID = this.sdkOptions.clientID;

        try {
            HttpClient2.postRequest(url, json, clientID, false);
        } catch (HttpRequestException e) {
            // Turns the client's exception into the IOException that reportError logs without a
            // fallback.
            throw new IOException(e);
        }
    }
}
