package com.obvanix.trailer.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Opens the movie's recommendation. The target screen depends on getMovieRecommendType().
 */
class MovieRecommendClickListener implements View.OnClickListener {

	final MoviePlayActivity activity;
	MovieRecommendClickListener(MoviePlayActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
    	Log.v("MoviePlayActivity","setOnClickListener=mMovieInfo.getMovieInfo().getMovieRecommendType()=="+activity.mMovieInfo.getMovieInfo().getMovieRecommendType());
    	// Type 1 opens the recommend URL in the web view. Type 2 plays the play list. Type 3 plays
    	// the recommend URL as a single video. Any other type does nothing.
    	if(activity.mMovieInfo.getMovieInfo().getMovieRecommendType()==1)
		{
			Intent intent = new Intent(activity, WebExplorerActivity.class);
			intent.putExtra("feedback_url",
					activity.mMovieInfo.getMovieInfo().getMovieRecommendUrl());
			intent.putExtra("feedback_title",
					activity.mMovieInfo.getMovieInfo().getMovieTitle());
			activity .startActivity(intent);
		}
		else if(activity.mMovieInfo.getMovieInfo().getMovieRecommendType()==2)
		{
			// An empty play list falls back to the same web page as type 1.
			if(activity.playList.size()>0)
			{
				Intent evoke = new Intent(activity, VideoPlayerActivity.class);
				evoke.putStringArrayListExtra("videoPathList", activity.playList);
				evoke.putExtra("postId", activity.mMovieInfo.getPostId());
				activity .startActivity(evoke);
			}
			else
			{
				Intent intent = new Intent(activity, WebExplorerActivity.class);
				intent.putExtra("feedback_url",
						activity.mMovieInfo.getMovieInfo().getMovieRecommendUrl());
				intent.putExtra("feedback_title",
						activity.mMovieInfo.getMovieInfo().getMovieTitle());
				activity .startActivity(intent);
			}
		}
		else if (activity.mMovieInfo.getMovieInfo().getMovieRecommendType()==3)
		{
			Intent evoke = new Intent(activity, VideoPlayerActivitySingle.class);
			evoke.putExtra("videoPath", activity.mMovieInfo
					.getMovieInfo().getMovieRecommendUrl());
			evoke.putExtra("postId", activity.mMovieInfo.getPostId());
			activity.startActivity(evoke);
		}
	}
}
