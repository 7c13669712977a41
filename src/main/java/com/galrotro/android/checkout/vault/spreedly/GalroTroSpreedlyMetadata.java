package com.galrotro.android.checkout.vault.spreedly;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Data model to be set as metadata on a Spreedly {@link cc.protea.spreedly.model.SpreedlyPaymentMethod}
 */
@Root(name = "data")
public final class GalroTroSpreedlyMetadata {
    @Element(name = "client_id")
    public final String clientId;

    /**
     * user_id is not required, so a null userId is left out of the data element instead of failing
     * serialization.
     */
    @Element(name = "user_id", required = false)
    public final Integer userId;

    public GalroTroSpreedlyMetadata(String clientId, Integer userId) {
        this.clientId = clientId;
        this.userId = userId;
    }
}
