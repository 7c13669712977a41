/*
 * Generic class with type parameter T and a public no-argument constructor.
 */
package com.galrotro.android.notification;

public class SgNotification<T> {
    public SgNotification() {
        throw null;
    }
}
