/*
 * Builds a multi-line text report of the device brand, model, device name, version text and
 * locale, then adds an advertising ID when one is available. The fixed part is wrapped in a
 * one-item stream and zipped with the advertising ID stream, and the combined builder is mapped to
 * a String. An error from the ID lookup becomes a null item, so the report is still produced
 * without the ID line.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.os.Build;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public final class EnvironmentInfoUtil {

    public static Observable<String> getApplicationInfoObservable(final Context context) {

        // Observable.just receives a builder that is already filled in, so the Build fields and
        // the locale are read when this method is called, not on subscription.
        final Observable<StringBuilder> strsObservable = Observable.just(
                new StringBuilder(String.format("Brand: %s", Build.BRAND))
                        .append("\n")
                        .append(String.format("Model: %s", Build.MODEL))
                        .append("\n")
                        .append(String.format("Device: %s", Build.DEVICE))
                        .append("\n")
                        .append(getVersionInfo())
                        .append("\n")
                        .append(String.format("Locale: %s", context.getResources().getConfiguration().locale.toString()))
                        .append("\n")
        );

        // If the ID stream completes without emitting, zip emits nothing and the result stays
        // empty.
        final Observable<String> adIdObservable = DaggerUtils.getMainComponent(context).getAdvertisingInfoController()
                .advertisingId().onErrorResumeNext(Observable.<String>just(null));

        return Observable.zip(strsObservable, adIdObservable, new Func2<StringBuilder, String, StringBuilder>() {
                    @Override
                    public StringBuilder call(StringBuilder stringBuilder, String s) {
                        // A null ID, including the error fallback, leaves the Device ID line out.
                        if (s != null) {
                            stringBuilder.append(String.format("Device ID: %s", s))
                                    .append("\n");
                        }
                        return stringBuilder;
                    }

                })
                .map(new Func1<StringBuilder, String>() {
                    @Override
                    public String call(StringBuilder stringBuilder) {
                        return stringBuilder.toString();
                    }
                });
    }

    public static String getVersionInfo() {
        return String.format("v%s", "8.0.3");
    }

}
