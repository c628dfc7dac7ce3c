/*
 * Pairs a home banner image with the url it links to; both are strings read through getters.
 */
package com.weldano.hxyxt.model.app.home;

import java.io.Serializable;

/**
 * 首页海报
 */
public class PosterEntity implements Serializable {

    private String bannerImg;
    private String url;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getUrl() {
        return url;
    }
}
