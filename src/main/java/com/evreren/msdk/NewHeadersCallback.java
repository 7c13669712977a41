// Bot-defence SDK: told when the headers to send with requests have been renewed.
package com.evreren.msdk;

import java.util.Map;

public interface NewHeadersCallback {
    void onNewHeaders(Map<String, String> headers);
}
