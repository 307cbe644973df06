/*
 * Click handler that starts CastInfoSearch from the CastInfoActivity it holds, whichever view was
 * clicked.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

class CastInfoSearchClickListener implements View.OnClickListener
{
    final CastInfoActivity activity;
    
    CastInfoSearchClickListener(CastInfoActivity activity)
    {
      this.activity = activity;
    }
    
    public void onClick(View v)
    {
      this.activity.startActivity(new Intent(this.activity, CastInfoSearch.class));
    }
}
