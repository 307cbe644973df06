/*
 * Fills SearchActivity's region, year and genre lists from the filter reply and refreshes the
 * three filter adapters. A non-zero result returns at once and leaves both lists and adapters
 * untouched.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.ClassDimension;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class SearchFilterCallback implements QCMovieCallback
{
    final SearchActivity searchActivity;
    
    SearchFilterCallback(SearchActivity paramSearchActivity)
    {
      this.searchActivity = paramSearchActivity;
    }
    
    public void onResult(int paramInt, JSONObject paramJSONObject)
    {
      if (paramInt != 0) {
          return;
      }
      // Each successful call replaces all three lists.
      searchActivity.areaList.clear();
      searchActivity.yearList.clear();
      searchActivity.typeList.clear();
      
      try
      {
          // The whole reply maps to one ClassDimension. Lists are filled in the order region,
          // year, genre, so if a getter returns null, addAll throws and the later lists stay
          // empty.
          ClassDimension dimension = JsonUtils.fromJson(paramJSONObject, ClassDimension.class);
          searchActivity.areaList.addAll(dimension.getRegion());
          searchActivity.yearList.addAll(dimension.getYear());
          searchActivity.typeList.addAll(dimension.getGenre());
      }
      catch (Exception localException)
      {
        // A mapping failure can leave the lists partly filled; the adapters below still show them.
        localException.printStackTrace();
      }
      // All three adapters are notified even after a mapping failure, so lists that were cleared
      // show as empty.
      searchActivity.typeAdapter.notifyDataSetChanged();
      searchActivity.areaAdapter.notifyDataSetChanged();
      searchActivity.yearAdapter.notifyDataSetChanged();
    }
}
