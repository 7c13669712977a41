// Stand-in for the vendor's pay-over-time SDK (com.eldarix.android): a request the service did not answer with an offer.
package com.eldarix.android.exception;

public class APIException extends AffirmException {
    public APIException(String message) {
        super(message);
    }
}
