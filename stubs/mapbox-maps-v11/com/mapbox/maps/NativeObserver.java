// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps;

/**
 * The bridge from the native map to event listeners. Only its default listeners are kept: they
 * take an event and do nothing with it (the stand-in's map sends its events itself).
 */
public final class NativeObserver {
    private NativeObserver() {
    }

    public static void $r8$lambda$93NTwLbegGrTlVp8udw0W8o6qUY(CameraChanged event) {
    }

    public static void $r8$lambda$Ltsi7Y4c8penZrwqhNhFvU6RK5o(RenderFrameStarted event) {
    }

    public static void $r8$lambda$48aeyf9Ix3MuJOlxXGZjtK9JpbI(SourceAdded event) {
    }

    public static void $r8$lambda$HGD_Kw340B_7rmr6PoTy5Olb4y8(SourceDataLoaded event) {
    }

    public static void $r8$lambda$XlS_qPYu_HM7BXtTCXkR2fh5_xc(StyleDataLoaded event) {
    }

    public static void $r8$lambda$0lvqONhZ7H_wfOl1KlOVHfgOjRA(StyleLoaded event) {
    }
}
