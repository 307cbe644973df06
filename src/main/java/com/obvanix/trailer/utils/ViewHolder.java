/*
 * Caches an inflated list item layout and its child views so an adapter can reuse them. The holder
 * is stored as the root view's tag, so a recycled view leads back to it, and child lookups are
 * cached by id so findViewById runs once per id. The set methods return the holder so calls can be
 * chained.
 */
package com.obvanix.trailer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {
    private final SparseArray<View> views;
    private View convertView;
    private RelativeLayout.LayoutParams layoutParams;
    private int mPosition;
    /**
     * Inflating with the parent but without attaching gives the root layout params that match the
     * parent and leaves attaching to the adapter.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId,int mPosition) {
        this.mPosition = mPosition;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,false);
        convertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId 每一个item布局的id
     * @param position
     * @return
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
		ViewHolder holder;
        // A recycled view must have come from this class, or the tag cast fails. On reuse the
        // context and layoutId are ignored and the cached views are kept; only the position is
        // updated.
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.mPosition = position;
        }
        return holder;
    }

    
    public View getConvertView(){
    	return convertView;
    }
    /**
     * 通过view的id获取对应的控件，如果没有则加入views
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId){
    	View view = views.get(viewId);
    	// A missing id stores null, so that lookup is repeated on every call and returns null each
    	// time.
    	if(view == null)
    	{
    		view = convertView.findViewById(viewId);
    		views.put(viewId, view);
    	}
        // The cast is unchecked, so a wrong target type fails at the caller's assignment.
        return (T)view;
    }

    /**
     * 为TextView设置字符串
     * @param viewId
     * @param text
     * @return
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 为ImageView设置图片
     * @param viewId
     * @param drawableId
     * @return
     */
    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    /**
     * 为ImageView设置图片
     * @param viewId
     * @param bm
     * @return
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder setPlaceholderText(int viewId, String text){
        return this;
    }

    public ViewHolder loadImage(Context context, ImageView view, String url, int placeholder){
        return this;
    }

    public ViewHolder loadImageWithOptions(Context context, ImageView view, String url, int placeholder, int failure, int error){
        return this;
    }

    /**
     * 获取当前的位置
     * @return
     */
    public int getPosition() {
        return mPosition;
    }
    /**
     * Expects resId to be a LinearLayout whose parent is a RelativeLayout; the height is in
     * pixels.
     */
    public ViewHolder setHeight(int resId, int height){
        layoutParams = (RelativeLayout.LayoutParams)((LinearLayout)getView(resId)).getLayoutParams();
        layoutParams.height = height;
        ((LinearLayout)getView(resId)).setLayoutParams(layoutParams); 
        return this;
    }
}
