/*
 * Opens OneCastInfoActivity for a tapped search result, passing its actor id.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CastInfoSearchItemClickListener implements AdapterView.OnItemClickListener{
    final CastInfoSearchResultCallback resultCallback;
    CastInfoSearchItemClickListener(CastInfoSearchResultCallback resultCallback){
        this.resultCallback = resultCallback;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes search.searchResults, the same list the adapter draws, so each
        // row opens the actor it shows.
        resultCallback.search.startActivity(new Intent(resultCallback.search, OneCastInfoActivity.class).putExtra("actorId",resultCallback.search.searchResults.get(position).getActorId()));
    }
}
