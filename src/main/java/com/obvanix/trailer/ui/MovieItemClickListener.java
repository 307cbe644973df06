/*
 * Opens MoviePlayActivity for one search result, passing the PostContentInfo captured when the
 * listener was made. SearchResultAdapter builds one per getView call, so a click carries the post
 * the row shows at that moment.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvanix.trailer.service.PostContentInfo;

class MovieItemClickListener implements View.OnClickListener
{
    final SearchResultAdapter adapter;
    final PostContentInfo contentInfo;
    
    MovieItemClickListener(SearchResultAdapter paramSearchResultAdapter, PostContentInfo paramPostContentInfo)
    {
      this.adapter = paramSearchResultAdapter;
      this.contentInfo = paramPostContentInfo;
    }
    
    public void onClick(View paramView)
    {
      Intent intent = new Intent(this.adapter.searchActivity.mContext, MoviePlayActivity.class);
      Bundle localBundle = new Bundle();
      // The receiving screen must read the same "PostContentInfo" key, and the object must be
      // Serializable to go into the Bundle.
      localBundle.putSerializable("PostContentInfo", contentInfo);
      intent.putExtras(localBundle);
      this.adapter.searchActivity.mContext.startActivity(intent);
    }
}
