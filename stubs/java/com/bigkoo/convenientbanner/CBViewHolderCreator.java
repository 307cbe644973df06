/* Stand-in for the ConvenientBanner library (not served by any registry): only what this app calls. */
package com.bigkoo.convenientbanner;

/** Makes one page holder (a CBPageAdapter.Holder) for each page. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
