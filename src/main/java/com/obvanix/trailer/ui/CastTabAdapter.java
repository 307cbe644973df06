/*
 * Builds the cast tab of CastInfoFragment as one row per category title: position 0 for directors,
 * 1 for actors and 2 for actresses. Each row gets a horizontal RecyclerView filled from the
 * fragment's hottestCasts list for that category. It also gets a control that opens the full
 * category list and an item callback that opens the chosen person.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvanix.trailer.R;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

class CastTabAdapter extends CommonAdapter {
    final CastInfoFragment fragment;
    List<String> mDatas;

    public CastTabAdapter(CastInfoFragment fragment, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.fragment = fragment;
        this.mDatas = datas;
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        bindItem(holder, (String) data, position);
    }
    public void bindItem(final ViewHolder holder, String data, final int position){
        // The title is read from mDatas by position, the same list CommonAdapter passes in as
        // data.
        holder.setText(R.id.category_title, mDatas.get(position));

        View moreLayout = holder.getView(R.id.category_more_layout);
        moreLayout.setOnClickListener(new CastInfoCategoryClickListener(this,position));

        RecyclerView actorList = holder.getView(R.id.actor_list);
        // A new horizontal LinearLayoutManager is set on every bind of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        actorList.setLayoutManager(layoutManager);

        ActorGridAdapter actorAdapter = null;
        // Before hottestCasts is loaded, and for positions past 2, the row gets no actor adapter.
        if(fragment.hottestCasts != null){
            if(position == 0){
                actorAdapter = new ActorGridAdapter(fragment.getActivity(),fragment.hottestCasts.getDirectorList());
            }else if(position == 1){
                actorAdapter = new ActorGridAdapter(fragment.getActivity(),fragment.hottestCasts.getActorList());
            }else if(position == 2){
                actorAdapter = new ActorGridAdapter(fragment.getActivity(),fragment.hottestCasts.getActressList());
            }
            if(actorAdapter != null) {
                actorList.setAdapter(actorAdapter);
                // The row position is passed on so the click listener reads the same category list
                // that this adapter shows.
                actorAdapter.setItemCallback(new CastTabItemClickListener(this,position));
            }
        }

    }

}
