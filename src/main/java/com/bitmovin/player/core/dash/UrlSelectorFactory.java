/*
 * Provides an ExclusionListUrlSelector over the exclusion list that its provider returns. get asks
 * the provider on each call and builds a new selector. create and newInstance give the same
 * results without constructing a provider. Whether several selectors share one list depends on
 * what the provider returns.
 */
package com.bitmovin.player.core.dash;

import androidx.media3.exoplayer.dash.BaseUrlExclusionList;

/**
 * Builds the source's base URL selector over the source's exclusion list, which the thumbnail
 * service uses to pick a base URL.
 */
public final class UrlSelectorFactory implements javax.inject.Provider<ExclusionListUrlSelector> {
    private final javax.inject.Provider<BaseUrlExclusionList> exclusionListProvider;

    public UrlSelectorFactory(javax.inject.Provider<BaseUrlExclusionList> exclusionListProvider) {
        this.exclusionListProvider = exclusionListProvider;
    }

    @Override // javax.inject.Provider
    public ExclusionListUrlSelector get() {
        return newInstance(this.exclusionListProvider.get());
    }

    public static UrlSelectorFactory create(javax.inject.Provider<BaseUrlExclusionList> exclusionListProvider) {
        return new UrlSelectorFactory(exclusionListProvider);
    }

    public static ExclusionListUrlSelector newInstance(BaseUrlExclusionList exclusionList) {
        return new ExclusionListUrlSelector(exclusionList);
    }
}
