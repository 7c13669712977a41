// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.spreedly;

import java.io.IOException;

public final class SpreedlyUtil {
    SpreedlyUtil() {
    }

    /**
     * Always fails as a network failure would: nothing is sent, and no response is read.
     *
     * @throws IOException every time
     */
    public <T> T post(String url, Object body, Class<T> responseType) throws IOException {
        throw new IOException("Spreedly is unreachable: no network connection (" + url + ")");
    }
}
