/*
 * On click, starts SearchFromNameActivity from the search screen's mContext. The clicked view is
 * ignored and the search screen is not finished.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

class OpenNameSearchClickListener implements View.OnClickListener
{
    final SearchActivity searchActivity;
    
    OpenNameSearchClickListener(SearchActivity paramSearchActivity)
    {
      this.searchActivity = paramSearchActivity;
    }
    
    public void onClick(View paramView)
    {
      Intent localIntent = new Intent(searchActivity.mContext, SearchFromNameActivity.class);
      searchActivity.mContext.startActivity(localIntent);
    }
}
