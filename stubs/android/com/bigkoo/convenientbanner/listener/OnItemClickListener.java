package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's OnItemClickListener (the library is not served here): told the
 * position of a tapped page.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
