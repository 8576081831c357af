// Stand-in for the KuaiShou (com.kwad) ad info model (read by reflection from loaded ads; none is loaded here).
package com.kwad.sdk.core.response.model;

import java.io.Serializable;

public class AdInfo implements Serializable {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo implements Serializable {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
