// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the requestor (the
// app's channel brand) and the TV providers it lists.
package com.adobe.adobepass.accessenabler.api;

import com.adobe.adobepass.accessenabler.models.Mvpd;

import java.util.ArrayList;
import java.util.List;

public class Requestor {
    private final String id;
    private final List<Mvpd> mvpds;

    Requestor(String id, List<Mvpd> mvpds) {
        this.id = id;
        this.mvpds = mvpds;
    }

    public String getId() {
        return id;
    }

    public ArrayList<Mvpd> getMvpds() {
        return new ArrayList<>(mvpds);
    }

    public Mvpd getMvpd(String mvpdId) {
        if (mvpdId == null) return null;
        for (Mvpd mvpd : mvpds) {
            if (mvpdId.equals(mvpd.getId())) return mvpd;
        }
        return null;
    }
}
