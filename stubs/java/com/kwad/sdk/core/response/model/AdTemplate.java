// Stand-in for the KuaiShou (com.kwad) ad template model: the list of ad infos of a response.
package com.kwad.sdk.core.response.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdTemplate implements Serializable {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
