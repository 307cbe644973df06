package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

class CastInfoCategoryClickListener implements View.OnClickListener{
    final CastTabAdapter adapter;
    final int category;

    CastInfoCategoryClickListener(CastTabAdapter adapter, int category){
        this.adapter = adapter;
        this.category = category;
    }
    @Override
    public void onClick(View v) {
        // The category is the row index from CastTabAdapter: 0 for directors, 1 for actors, 2
        // for actresses. Any other value sends an empty title.
        String categoryText = "";
        switch (category){
            case 0:
                categoryText = "导演";
                break;
            case 1:
                categoryText = "男演员";
                break;
            case 2:
                categoryText = "女演员";
                break;
        }
        // The "type" extra carries that same index.
        adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(),CastInfoActivity.class).putExtra("title",categoryText).putExtra("type",category));
    }
}
