// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.spreedly;

/** Offline client: every request fails before anything is sent. */
public class Spreedly {
    public final SpreedlyUtil util = new SpreedlyUtil();
}
