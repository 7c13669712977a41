package co.ixbenia.sdk;

import androidx.collection.ArrayMap;

/**
 * Pairs a flag with a map of collected headers.
 */
class ResponseHeaders {


    /**
     * Flag stored alongside the headers.
     */
    public final boolean flag;
    /**
     * Collected headers.
     */
    public final ArrayMap headers;


    /**
     * Constructor.
     */
    public ResponseHeaders(boolean flag, ArrayMap headers) {
        // The map reference is stored as given, so later changes to it show here.
        this.flag = flag;
        this.headers = headers;
    }
}
