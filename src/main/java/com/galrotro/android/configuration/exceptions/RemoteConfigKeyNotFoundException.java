/*
 * An unchecked exception whose message places the missing key inside a fixed sentence through
 * String.format.
 */
package com.galrotro.android.configuration.exceptions;

public class RemoteConfigKeyNotFoundException extends RuntimeException {

    public RemoteConfigKeyNotFoundException(String key) {
        super(String.format("Remote config value with key %s was not found", key));
    }

}
