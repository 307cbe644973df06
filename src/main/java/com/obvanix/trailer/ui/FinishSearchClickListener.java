/*
 * Click handler that finishes the SearchActivity it was built with, ignoring which view was
 * clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class FinishSearchClickListener implements View.OnClickListener
{
    final SearchActivity searchActivity;
    
    FinishSearchClickListener(SearchActivity paramSearchActivity)
    {
      this.searchActivity = paramSearchActivity;
    }
    
    public void onClick(View paramView)
    {
      this.searchActivity.finish();
    }
}
