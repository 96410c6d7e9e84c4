// Stand-in for the Mobile Ads SDK's InitializationStatus: Main2Activity reads none of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus
{
}
