// Stand-in for the vendor's pay-over-time SDK (com.eldarix.android): its base exception.
package com.eldarix.android.exception;

public class AffirmException extends Exception {
    public AffirmException(String message) {
        super(message);
    }
}
