/*
 * Receives the tag list and, only on status 0, stores the array's strings as the search's keywords
 * before asking the search to show labels; any other status leaves the keywords as they were.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.QCMovieProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class TagListCallback implements QCMovieProxy.QCMovieCallbackArray {
    final  CastInfoSearch search;
    TagListCallback(CastInfoSearch search){
        this.search = search;
    }
   public void onResult(int status, JSONArray array){
       if(status == 0){
           // A fresh list replaces the earlier keywords, so a repeated result never doubles the
           // labels.
           search.keywords = new ArrayList<String>();
           for (int i=0;i<array.length();i++){
               String key;
               try {
                   key = array.getString(i);
                   search.keywords.add(key);
               } catch (JSONException e) {
                   e.printStackTrace();
               }

           }
           search.showLabels();
       }
   }
}
