package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

/**
 * page is fixed when the request is made. Page 0 replaces the list; any other page appends to it.
 */
class SearchResultCallback implements QCMovieCallbackArray
{
    final SearchActivity searchActivity;
    final int page;

    SearchResultCallback(SearchActivity paramSearchActivity, int paramInt)
    {
        this.searchActivity = paramSearchActivity;
        this.page = paramInt;
    }

    public void onResult(int paramInt, JSONArray paramJSONArray)
    {
        // A non-zero result leaves posts unchanged, but searchIdle is still set below.
        if (paramInt == 0)
        {
            if (page == 0)
                searchActivity.posts.clear();
            // If an item fails to map, earlier items stay in posts and the adapter below shows
            // them.
            try
            {
                int n = 0;
                while (n < paramJSONArray.length())
                {
                    PostContentInfo content = JsonUtils.fromJson(paramJSONArray.getJSONObject(n), PostContentInfo.class);
                    searchActivity.posts.add(content);
                    n = n + 1;
                }
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
            searchActivity.resultAdapter.notifyDataSetChanged();
        }
        // searchIdle is set true on every path, success or failure.
        this.searchActivity.searchIdle = true;
    }
}
