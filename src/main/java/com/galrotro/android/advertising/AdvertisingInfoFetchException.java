/*
 * Checked IOException for when advertising info cannot be obtained; it can wrap the underlying
 * cause.
 */
package com.galrotro.android.advertising;

import java.io.IOException;

public final class AdvertisingInfoFetchException extends IOException
{
    public AdvertisingInfoFetchException() { }

    public AdvertisingInfoFetchException(Throwable cause) {
        super(cause);
    }
}
