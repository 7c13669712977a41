/*
 * A checked IOException subtype that is created either with no message or wrapped around the
 * exception that caused it.
 */
package com.galrotro.android.contract;

import java.io.IOException;

public class AdvertisingInfoFetchException extends IOException {

    public AdvertisingInfoFetchException() {
        // intentionally empty
    }

    public AdvertisingInfoFetchException(final Exception e) {
        super(e);
    }
}
