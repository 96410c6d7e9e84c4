// Stand-in for the Mobile Ads SDK's AdRequest: the ad servers can't be reached from here, so
// InterstitialAd (also a stand-in) does the loading itself. Only what Main2Activity uses.
package com.google.android.gms.ads;

public class AdRequest
{
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest()
    {
    }

    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
