/*
 * Re-lays out the search's label item, then invalidates it so the next draw shows the new layout.
 */
package com.obvanix.trailer.ui;

class RefreshTask implements Runnable {
    final CastInfoSearch search;
    RefreshTask(CastInfoSearch search){
        this.search = search;
    }
   public void run() {
       search.labelItem.relayoutLabels();
       search.labelItem.invalidate();
   }
}
