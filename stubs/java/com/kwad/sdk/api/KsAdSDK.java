// Stand-in for the KuaiShou (com.kwad) ad SDK entry: its load manager loads no ad and tells each listener onError.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager.NoAdLoadManager();

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
