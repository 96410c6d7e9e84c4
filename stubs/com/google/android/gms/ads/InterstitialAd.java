// Stand-in for the Mobile Ads SDK's InterstitialAd. No ad server is reached: a load finishes on the
// main looper, later, and fails with a network error while the device has no connected network;
// else the ad is loaded. Showing an ad uses it up, then opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {};
    /** Loads still in flight: the activity can start a second before the first ends. */
    private int loading;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId)
    {
        // No ad server is asked, so the unit picks nothing here.
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public boolean isLoading()
    {
        return loading > 0;
    }

    public void loadAd(AdRequest request)
    {
        loading++;
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                loading--;
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                if (network == null || !network.isConnected())
                {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
                else
                {
                    loaded = true;
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show()
    {
        if (!loaded)
        {
            return;
        }
        loaded = false;
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
