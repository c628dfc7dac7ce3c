/*
 * Factory the banner calls for each page it builds, returning a new Holder.
 */
package com.weldano.hxyxt.utils.widget.convenientbanner.holder;

/**
 * 为广告栏的每一页建一个 Holder
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
