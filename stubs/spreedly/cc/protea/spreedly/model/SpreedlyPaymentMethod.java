// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.spreedly.model;

import java.util.List;

public class SpreedlyPaymentMethod {
    public String token;
    public String firstName;
    public String lastName;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String zip;
    public String country;
    public String lastFourDigits;
    public Integer month;
    public Integer year;
    public SpreedlyCardType cardType;
    public List<SpreedlyVaultError> errors;
}
