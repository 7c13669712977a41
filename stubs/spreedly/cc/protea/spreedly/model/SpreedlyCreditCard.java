// Stand-in for the Spreedly Java client (cc.protea.spreedly, cc.protea.util.http), which no registry here serves: only what the app calls.
package cc.protea.spreedly.model;

public class SpreedlyCreditCard {
    public String firstName;
    public String lastName;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String zip;
    public String country;
    public String email;
    public SpreedlyCardType cardType;
    public String number;
    public String verificationValue;
    public Integer month;
    public Integer year;
    public Object data;
}
