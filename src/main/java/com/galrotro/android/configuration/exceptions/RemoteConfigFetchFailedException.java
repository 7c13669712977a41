/*
 * Unchecked exception that always carries the fixed message "Remote config fetch failed".
 */
package com.galrotro.android.configuration.exceptions;

public class RemoteConfigFetchFailedException extends RuntimeException {

    public RemoteConfigFetchFailedException() {
        super("Remote config fetch failed");
    }
}
