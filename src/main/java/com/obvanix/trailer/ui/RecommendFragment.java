/*
 * Shows a pull-to-refresh list of specials, each a group of movies, with a banner carousel placed
 * as a non-selectable header at the top of the list. When the hosting activity is created, the
 * fragment finds its views, builds the adapter over the specials list, and hooks up paging and
 * pull-down refresh. It then requests banners and the first page of specials through QCMovieProxy,
 * and the results come back through callback objects that receive this fragment. Row binding fills
 * up to six movie slots per special, and a tap leads to playMovie. Banner taps go through
 * openBanner, which picks an action by type. Page start and end are reported to the analytics
 * agent on resume and pause.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.BannerInfo;
import com.obvanix.trailer.service.MovieSpecial;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.SpecialInfo;
import com.obvanix.trailer.utils.JsonUtils;
import com.obvanix.trailer.utils.ViewHolder;
import com.obvanix.trailer.widget.LoadingListView;
import com.obvanix.trailer.widget.PullToRefreshHeaderListener;
import com.obvanix.trailer.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 影片列表
 */
public class RecommendFragment extends Fragment implements PullToRefreshHeaderListener{

    /**
     * Pull-to-refresh container around the list; only its header pull is used, and that pull calls
     * onHeaderRefresh.
     */
    PullToRefreshView refreshView;
    LoadingListView loadingView;
    /**
     * Lives inside headerView rather than the fragment layout, so the carousel scrolls away with
     * the list rows.
     */
    ConvenientBanner bannerPager;
    SpecialListAdapter specialAdapter;
    /**
     * Passed by reference to SpecialListAdapter in onActivityCreated; assigning a new list to this
     * field would not change the list the adapter was given.
     */
    List<SpecialInfo> specials = new ArrayList<SpecialInfo>();
    List<BannerInfo> bannerList = new ArrayList<BannerInfo>();
    /**
     * Both this field and mView are set in onActivityCreated, so loading, playMovie and openBanner
     * all rely on that having run first.
     */
    Context mContext;
    View mView;
    private View headerView;

    private static final String TAG="RecommendFragment";
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = this.getActivity();
        // Non-null here because onCreateView has already returned the inflated layout.
        mView = this.getView();
        // Inflated with no parent; it gets its layout params when the list adds it as a header.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.recommend_list_header_view, null);

        bannerPager = (ConvenientBanner)headerView.findViewById(R.id.banner);
        loadingView = (LoadingListView)mView.findViewById(R.id.recommend_list);

        // The adapter gets this fragment along with the shared specials list and the row layout.
        specialAdapter = new SpecialListAdapter(this, mContext, specials, R.layout.special_list_item);
        // Added before setAdapter because older ListView versions refuse headers once an adapter
        // is set; the false flag keeps the header from being selectable as a list item.
        loadingView.addHeaderView(headerView, null, false);
        loadingView.setAdapter(specialAdapter);
        // Paging goes through this listener, which holds the fragment and can reach the
        // package-visible loadSpecials(pos).
        loadingView.setLoadMoreListener(new RecommendLoadingListener(this));
        refreshView = (PullToRefreshView)mView.findViewById(R.id.recommend_refresh_view);
        // The footer pull is off because loading more is handled by the list's own load-more
        // listener.
        refreshView.setFooterEnable(false);
        refreshView.setOnHeaderRefreshListener(this);

        // The two requests are issued one after the other without waiting; position 0 asks for the
        // first page of specials.
        loadBanners();
        loadSpecials(0);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Repeats the first-load requests, again starting specials at position 0.
        loadBanners();
        loadSpecials(0);
    }

    /** 绑定特辑中前6部电影的封面、评分、标题和点击事件 */
    final void bindSingleSpecial(ViewHolder holder, final SpecialInfo specialInfo, final int i) {
        // Only indices 0 to 5 have slots, so movies after the sixth are skipped. SpecialListAdapter
        // hides all six first, so a slot beyond the list's size stays hidden.
        for (int j=0;j<specialInfo.getMovieList().size();j++){
            final MovieSpecial movieSpecial = specialInfo.getMovieList().get(j);
            // Each branch runs the same steps for its own slot: show the container, attach a click
            // listener bound to this movie, set the cover, then set rating, score and title.
            if(j==0){
                holder.getView(R.id.recommend_movie_one).setVisibility(View.VISIBLE);
                holder.getView(R.id.recommend_movie_one).setOnClickListener(new RecommendMovieClickListenerOne(this,movieSpecial));

                // Without a cover URL the image view is left untouched.
                if (movieSpecial.getVertCoverUrl()!=null) {
                    Uri uri = Uri.parse(movieSpecial.getVertCoverUrl());
                    ((SimpleDraweeView)holder.getView(R.id.recommend_movie_one_img)).setImageURI(uri);
                }
                RatingBar ratingbar = (RatingBar)holder.getView(R.id.recommend_movie_rate_bar_one);
                // The cast comes before the division, so a rating of 7 sets 3.5 stars rather than
                // 3; the bar always shows half the score.
                ratingbar.setRating((float)movieSpecial.getMovieRating() / 2);
                // The text shows the raw score while the bar above shows half of it.
                holder.setText(R.id.recommend_movie_score_one, String.valueOf(movieSpecial.getMovieRating()));
                holder.setText(R.id.recommend_movie_name_one, movieSpecial.getMovieTitle());
            }else if(j==1){
                holder.getView(R.id.recommend_movie_two).setVisibility(View.VISIBLE);
                holder.getView(R.id.recommend_movie_two).setOnClickListener(new RecommendMovieClickListenerTwo(this, movieSpecial));

                if (movieSpecial.getVertCoverUrl()!=null) {
                    Uri uri = Uri.parse(movieSpecial.getVertCoverUrl());
                    ((SimpleDraweeView)holder.getView(R.id.recommend_movie_two_img)).setImageURI(uri);
                }
                RatingBar ratingbar = (RatingBar)holder.getView(R.id.recommend_movie_rate_bar_two);
                ratingbar.setRating((float)movieSpecial.getMovieRating() / 2);
                holder.setText(R.id.recommend_movie_score_two, String.valueOf(movieSpecial.getMovieRating()));
                holder.setText(R.id.recommend_movie_name_two, movieSpecial.getMovieTitle());
            }else if(j==2){
                holder.getView(R.id.recommend_movie_three).setVisibility(View.VISIBLE);
                holder.getView(R.id.recommend_movie_three).setOnClickListener(new RecommendMovieClickListenerThree(this, movieSpecial));

                if (movieSpecial.getVertCoverUrl()!=null) {
                    Uri uri = Uri.parse(movieSpecial.getVertCoverUrl());
                    ((SimpleDraweeView)holder.getView(R.id.recommend_movie_three_img)).setImageURI(uri);
                }
                RatingBar ratingbar = (RatingBar)holder.getView(R.id.recommend_movie_rate_bar_three);
                ratingbar.setRating((float)movieSpecial.getMovieRating() / 2);
                holder.setText(R.id.recommend_movie_score_three, String.valueOf(movieSpecial.getMovieRating()));
                holder.setText(R.id.recommend_movie_name_three, movieSpecial.getMovieTitle());
            }else if(j==3){
                holder.getView(R.id.recommend_movie_four).setVisibility(View.VISIBLE);
                holder.getView(R.id.recommend_movie_four).setOnClickListener(new RecommendMovieClickListenerFour(this, movieSpecial));

                if (movieSpecial.getVertCoverUrl()!=null) {
                    Uri uri = Uri.parse(movieSpecial.getVertCoverUrl());
                    ((SimpleDraweeView)holder.getView(R.id.recommend_movie_four_img)).setImageURI(uri);
                }
                RatingBar ratingbar = (RatingBar)holder.getView(R.id.recommend_movie_rate_bar_four);
                ratingbar.setRating((float)movieSpecial.getMovieRating() / 2);
                holder.setText(R.id.recommend_movie_score_four, String.valueOf(movieSpecial.getMovieRating()));
                holder.setText(R.id.recommend_movie_name_four, movieSpecial.getMovieTitle());
            }else if(j==4){
                holder.getView(R.id.recommend_movie_five).setVisibility(View.VISIBLE);
                holder.getView(R.id.recommend_movie_five).setOnClickListener(new RecommendMovieClickListenerFive(this, movieSpecial));

                if (movieSpecial.getVertCoverUrl()!=null) {
                    Uri uri = Uri.parse(movieSpecial.getVertCoverUrl());
                    ((SimpleDraweeView)holder.getView(R.id.recommend_movie_five_img)).setImageURI(uri);
                }
                RatingBar ratingbar = (RatingBar)holder.getView(R.id.recommend_movie_rate_bar_five);
                ratingbar.setRating((float) movieSpecial.getMovieRating() / 2);
                holder.setText(R.id.recommend_movie_score_five, String.valueOf(movieSpecial.getMovieRating()));
                holder.setText(R.id.recommend_movie_name_five, movieSpecial.getMovieTitle());
            }else if(j==5){
                // Slot six is the last one; for j of 6 or more no branch matches and the loop only
                // fetches the movie.
                holder.getView(R.id.recommend_movie_six).setVisibility(View.VISIBLE);
                holder.getView(R.id.recommend_movie_six).setOnClickListener(new RecommendMovieClickListenerSix(this, movieSpecial));

                if (movieSpecial.getVertCoverUrl()!=null) {
                    Uri uri = Uri.parse(movieSpecial.getVertCoverUrl());
                    ((SimpleDraweeView)holder.getView(R.id.recommend_movie_six_img)).setImageURI(uri);
                }
                RatingBar ratingbar = (RatingBar)holder.getView(R.id.recommend_movie_rate_bar_six);
                ratingbar.setRating((float) movieSpecial.getMovieRating() / 2);
                holder.setText(R.id.recommend_movie_score_six, String.valueOf(movieSpecial.getMovieRating()));
                holder.setText(R.id.recommend_movie_name_six, movieSpecial.getMovieTitle());
            }
        }
    }

    private void ignore(final int position){

    }

    /** 具体播放电影的方法 */
    void playMovie(final MovieSpecial movieSpecial){

        /** 如果特辑中包含postContentInfo */
        if (movieSpecial.getmPostContentInfo()!=null){
            // The post content is already held by the movie, so the player starts without a
            // request.
            Intent videoIntent = new Intent(mContext, MoviePlayActivity.class);

            Bundle mBundle = new Bundle();
            // The content travels as a Serializable extra under this key, and the player must read
            // it under the same key.
            mBundle.putSerializable("PostContentInfo", movieSpecial.getmPostContentInfo());
            videoIntent.putExtras(mBundle);
            // getActivity() is only non-null while the fragment is attached.
            getActivity().startActivity(videoIntent);
        }else {

            // With no cached content, the post is fetched by id first, and MoviePlayCallback
            // receives both the fragment and the movie.
            QCMovieProxy.GetPost(mContext, movieSpecial.getPostId(), new MoviePlayCallback(this, movieSpecial));

        }
    }

    /** 类型1按post_id打开影片，类型3打开网页 */
    final void openBanner(int sp_type, String action){
        // Any type other than 1 or 3 does nothing.
        switch (sp_type){
            case 1:
               // action must be a decimal post id such as "1024"; Integer.parseInt throws
               // NumberFormatException for anything else.
               QCMovieProxy.GetPost(mContext, Integer.parseInt(action), new PlainMoviePlayCallback(this));
                break;
            case 3:
                // For type 3, action is used as the page URL, passed in the feedback extras with
                // an empty title.
                Intent intent = new Intent(mContext, WebExplorerActivity.class);
                intent.putExtra("feedback_url", action);
                intent.putExtra("feedback_title", "");
                startActivity(intent);
                break;
        }
    }

    final void loadSpecials(int pos){
        // pos goes both into the request and into SpecialListCallback, so the callback knows which
        // position the returned page belongs to.
        QCMovieProxy.GetSpecials(mContext, pos, new SpecialListCallback(this, pos));
    }

    private void loadBanners(){
        QCMovieProxy.GetBanners(mContext, new BannerCallback(this));
    }

    /**
     * Writes the array's JSON text to file, creating missing parent directories and replacing any
     * existing file.
     */
    private void saveJson(File file, JSONArray jsonArray) {
        PrintStream ps = null;


        try {
            // The path must include a directory, because getParentFile() returns null for a bare
            // file name.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }

            ps = new PrintStream(new FileOutputStream(file));

            ps.print(jsonArray.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            // ps is still null when opening the stream failed.
            if (ps != null) {
                ps.close();
            }
        }

    }

    /**
     * Appends to list rather than replacing its contents; a missing file leaves the list as it
     * was.
     */
    private void readSpecials(File file, List<SpecialInfo> list) {
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                BufferedReader br = new BufferedReader(isr);

                StringBuilder sb = new StringBuilder();
                String line;

                // readLine drops line breaks and the lines are joined with nothing between them,
                // which JSON text tolerates.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();
                isr.close();
                fis.close();
                // Parsing starts only after the whole file has been read and the readers closed.
                JSONArray jArray = new JSONArray(sb.toString());

                for (int i = 0; i < jArray.length(); ++i) {
                    // Each array element becomes one SpecialInfo, in file order.
                    SpecialInfo specialInfo = JsonUtils.fromJson(jArray.getJSONObject(i), SpecialInfo.class);
                    list.add(specialInfo);

                }


            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The page name here must match the one in onPause so the analytics agent can pair the
        // start with its end.
        MobclickAgent.onPageStart("推荐页");
    }

    @Override
    public void onPause(){
        super.onPause();
        // Ends the page that onResume started, using the same name.
        MobclickAgent.onPageEnd("推荐页");
    }
}
