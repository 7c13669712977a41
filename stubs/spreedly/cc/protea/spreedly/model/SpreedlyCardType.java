// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.spreedly.model;

public enum SpreedlyCardType {
    VISA,
    MASTERCARD,
    AMEX,
    DISCOVER
}
