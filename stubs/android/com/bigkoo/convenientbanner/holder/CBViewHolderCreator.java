package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator (the library is not served here): makes a
 * new Holder for each page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
