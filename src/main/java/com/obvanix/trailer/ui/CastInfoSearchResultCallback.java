/*
 * Turns a search reply from QCMovieProxy into the result list of CastInfoSearch. On success it
 * switches to the results view, parses each JSON element into an ActorInfo, and installs a fresh
 * adapter and item click listener on the list. A failed or null reply leaves the screen as it was.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.ActorInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.utils.JsonUtils;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CastInfoSearchResultCallback implements QCMovieProxy.QCMovieCallbackArray{
    final CastInfoSearch search;
    CastInfoSearchResultCallback(CastInfoSearch search){
        this.search = search;
    }
    @Override
    public void onResult(int result, JSONArray arrayResult) {
        if(result == 0 && arrayResult != null) {
            search.showResults();
            // A new list replaces any earlier results before the adapter is built, so the adapter
            // and the click listener index the same list.
            search.searchResults = new ArrayList<ActorInfo>();
            for (int i = 0; i < arrayResult.length(); i++) {
                JSONObject actorJson = null;
                try {
                    actorJson = arrayResult.getJSONObject(i);
                    ActorInfo actor =  JsonUtils.fromJson(actorJson, ActorInfo.class);
                    search.searchResults.add(actor);
                    Log.e("CastInfoSearch",actorJson.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            search.resultList.setAdapter(new CastInfoSearchAdapter(this,search.mContext, search.searchResults, R.layout.list_item_castinfo));
            search.resultList.setOnItemClickListener(new CastInfoSearchItemClickListener(this));
        }
    }
}
