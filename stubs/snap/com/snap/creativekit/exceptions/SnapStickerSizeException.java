// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.exceptions;

public class SnapStickerSizeException extends Exception {
    public SnapStickerSizeException() {
        super();
    }

    public SnapStickerSizeException(String message) {
        super(message);
    }
}
