package com.bitmovin.player.core.dash;

import i2.o_2;

import java.util.ArrayList;

public final class ManifestUtils {
    /**
     * Returns a copy of the manifest whose UTC timing element is replaced; all periods and other
     * fields are kept.
     */
    public static i2.c_2 withUtcTiming(i2.c_2 manifest, o_2 utcTiming) {
        ArrayList<i2.g_2> periods = new ArrayList<>();
        for (int i = 0; i < manifest.c(); i++) {
            periods.add(manifest.b(i));
        }
        return new i2.c_2(manifest.a, manifest.b, manifest.c, manifest.d,
                manifest.e, manifest.f, manifest.g, manifest.h, manifest.l,
                utcTiming, manifest.j, manifest.k, periods);
    }
}
