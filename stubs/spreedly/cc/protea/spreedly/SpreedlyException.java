// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.spreedly;

public class SpreedlyException extends RuntimeException {
    public SpreedlyException(String message, Throwable cause) {
        super(message, cause);
    }
}
