// Stand-in for Google Mobile Ads' AdView (ads can't be had here): a blank View that keeps its
// unit id, its size and the request it last loaded; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest loadedRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    /** The request last handed to loadAd, or null. */
    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }

    /** No ad runs here, so there is nothing to resume, pause or destroy. */
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
