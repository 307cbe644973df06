/*
 * Backs the search result grid with SearchActivity.posts, reading the list directly on every call,
 * so the count and rows follow whatever it holds at that moment. getView reuses a row when one is
 * handed back, keeping the row's looked-up views in a SearchItemHolder stored as its tag. It then
 * fills the poster, title, rating and click listener for the post at that position.
 */
package com.obvanix.trailer.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.common.util.UriUtil;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;

class SearchResultAdapter extends BaseAdapter
{
    final SearchActivity searchActivity;

    SearchResultAdapter(SearchActivity paramSearchActivity)
    {
        this.searchActivity = paramSearchActivity;
    }

    public int getCount()
    {
        return searchActivity.posts.size();
    }

    public Object getItem(int paramInt)
    {
        // getView reads posts directly and never goes through this method.
        return null;
    }

    public long getItemId(int paramInt)
    {
        // The position doubles as the id, so an id names a different post whenever posts changes.
        return paramInt;
    }

    public View getView(int paramInt, View convertView, ViewGroup parent)
    {
        SearchItemHolder holder;
        PostContentInfo content = this.searchActivity.posts.get(paramInt);
        // A new row is inflated and its views are looked up once. A reused row skips findViewById
        // by reading its tag.
        if (convertView == null)
        {                    
            convertView = LayoutInflater.from(this.searchActivity.mContext).inflate(R.layout.special_gridview_item, parent, false);
            holder = new SearchItemHolder(this.searchActivity);
            holder.posterView = convertView.findViewById(R.id.search_item_poster);
            holder.titleView = convertView.findViewById(R.id.item_movie_title);
            holder.overlayView = convertView.findViewById(R.id.black_overlay);
            holder.ratingBar = convertView.findViewById(R.id.movie_rating);
            holder.ratingText = convertView.findViewById(R.id.movie_score);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SearchItemHolder)convertView.getTag();
        }
        Uri uri;
        // The poster is set only for a non-null URL that parses to a network URI; otherwise the
        // recycled row shows none.
        holder.posterView.setImageURI((Uri) null);
        if (content.getMovieInfo().getMoviePosterUrl() != null)
        {
            uri = Uri.parse(content.getMovieInfo().getMoviePosterUrl());
            if (UriUtil.isNetworkUri(uri))
                holder.posterView.setImageURI(uri);
        }
        holder.titleView.setText(content.getMovieInfo().getMovieTitle());
        // A new listener per call stops a recycled row from opening the post it showed before.
        convertView.setOnClickListener(new MovieItemClickListener(SearchResultAdapter.this, content));
        // The score is halved for the bar, so a rating of 8 is set as 4 there, while the text
        // beside it shows the unhalved value.
        holder.ratingBar.setRating(content.getMovieInfo().getMovieRating() / 2.0F);
        holder.ratingText.setText(String.valueOf(content.getMovieInfo().getMovieRating()));
        return convertView;
    }
}
