// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.util.http;

import java.util.List;
import java.util.Map;

public class Response {
    public int responseCode;
    public String responseMessage;
    public Map<String, List<String>> headers;
    public String body;
}
