package com.obvanix.trailer.ui;

class RefreshTask implements Runnable {
    final CastInfoSearch search;
    RefreshTask(CastInfoSearch tf){
        this.search = tf;
    }
   public void run() {
       search.labelItem.relayoutLabels();
       search.labelItem.invalidate();
   }
}
