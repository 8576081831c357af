// Stand-in for the KuaiShou (com.kwad) native ad image (no ad is ever loaded).
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
