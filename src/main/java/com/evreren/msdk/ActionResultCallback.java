// Bot-defence SDK: outcome of handling a blocked response (the challenge passed, or failed with the reason).
package com.evreren.msdk;

import java.io.IOException;

public interface ActionResultCallback {
    void onSuccess();

    void onFailure(IOException exception);
}
