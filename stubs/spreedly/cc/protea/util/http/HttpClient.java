// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.util.http;

import java.io.IOException;

public interface HttpClient {
    Response execute(Request request) throws IOException;
}
