/*
 * Binds MovieNote entries to list rows through CommonAdapter. Each row shows the user's avatar and
 * name, the movie title, and an action phrase built from the note's account type and info type.
 * CommonAdapter calls convert for each row, and convert casts the item and passes it to bindItem.
 * Each bind attaches fresh click listeners: the title opens the play screen for the note's post,
 * while the avatar and name get listeners that hold this adapter.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.TrailerApp;
import com.obvanix.trailer.service.MovieNote;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

class FilmNewsAdapter extends CommonAdapter {

    /**
     * FilmNewsPostClickListener reads this field to start the play screen from the fragment's
     * activity.
     */
    final FilmNewsFragment fragment;

    public FilmNewsAdapter(FilmNewsFragment fragment, Context mContext, List mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
        this.fragment = fragment;
    }

    public void bindItem(ViewHolder holder, MovieNote note, int position)
    {
        // When a URL is present, the image is set only for an http or https URI; any other scheme
        // leaves the view as it was.
        if (note.getUserAvatarUrl() != null) {
            Uri imageUri = Uri.parse(note.getUserAvatarUrl());
            if (UriUtil.isNetworkUri(imageUri))
                ((SimpleDraweeView) holder.getView(R.id.imageViewFilmnewsAvatar)).setImageURI(imageUri);
        } else {
            // no avatar: show the bundled default image
            Uri imageUri = Uri.parse("res://" + TrailerApp.getInstance().getPackageName()
                    + "/" + R.drawable.login_user_active);
            ((SimpleDraweeView) holder.getView(R.id.imageViewFilmnewsAvatar)).setImageURI(imageUri);
        }

        holder.setText(R.id.textviewFilmnewsName,note.getUserDisplayName());
        // The title comes from the movie info inside the note's post and is framed in title
        // brackets.
        holder.setText(R.id.textviewFilmnewsTitle, "《" + note.getPostInfo().getMovieInfo().getMovieTitle() + "》");

        // Starts empty, so an account type other than 6 or 7 adds no prefix and an unknown info
        // type adds no verb; for example, account type 6 with info type 2 yields the prefix
        // followed directly by the verb, with no space.
        String actionString = "";

        // account type 6 is Douban, 7 is Weibo Movie
        if (note.getUserAccountType() == 6)
        {
            actionString = "在豆瓣";
        } else if (note.getUserAccountType() == 7)
        {
            actionString = "在微博电影";
        }

        // info type 0 is a like, 1 a comment, 2 a watch
        if (note.getInfoType() == 0)
        {
            actionString += "赞了";
        } else if (note.getInfoType() == 1)
        {
            actionString += "评论了";
        } else if (note.getInfoType() == 2)
        {
            actionString += "看了";
        }

        holder.setText(R.id.textviewFilmnewsAction, actionString);

        // New listeners replace those a recycled row had, so each click refers to the note now
        // shown in the row.
        holder.getView(R.id.textviewFilmnewsTitle).setOnClickListener(new FilmNewsPostClickListener(this, note));
        holder.getView(R.id.imageViewFilmnewsAvatar).setOnClickListener(new FilmNewsAvatarClickListener(this));
        holder.getView(R.id.textviewFilmnewsName).setOnClickListener(new FilmNewsNameClickListener(this));
    }


    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // CommonAdapter hands items over as Object, so the list must hold only MovieNote or this
        // cast throws ClassCastException.
        MovieNote note = (MovieNote)o;
        bindItem(holder, note, position);
    }
}
