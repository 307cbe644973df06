/*
 * Builds one settings row by inflating view_setting_item into itself and keeping its name, value,
 * arrow, icon, divider and root views. The constructor reads the SettingItem XML attributes and
 * applies them, mostly through the same public setters callers use later. The item carries
 * setting_item_background, while a background color goes only to the inner root layout.
 */
package com.obvanix.trailer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.utils.DensityUtils;

public class SettingItem extends LinearLayout {

	private Context mContext;
	private TextView nameView;
	private TextView valueView;
	private TextView arrowView;
	private ImageView iconView;
	private TextView dividerView;
	private RelativeLayout rootLayout;
	public SettingItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come first, because each findViewById below searches these attached
        // children.
        inflater.inflate(R.layout.view_setting_item, this);
    	
		nameView = (TextView) findViewById(R.id.setting_text);
		valueView = (TextView) findViewById(R.id.setting_content);
		arrowView = (TextView) findViewById(R.id.right_arrow);
		iconView = (ImageView) findViewById(R.id.icon);
		dividerView = (TextView) findViewById(R.id.divider);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
		// getDimension yields pixels, hence COMPLEX_UNIT_PX; the default is the current size, so
		// with no nameSize the size stays as inflated.
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.SettingItem_nameSize, nameView.getTextSize()));
		String title = a.getString(R.styleable.SettingItem_nameText);
		String value = a.getString(R.styleable.SettingItem_valueText);
		String hint = a.getString(R.styleable.SettingItem_valueHint);
		int valueColor = a.getColor(R.styleable.SettingItem_valueColor, context.getResources().getColor(R.color.setting_text_color3));
		boolean arrowVisible = a.getBoolean(R.styleable.SettingItem_arrowVisible, true);
		boolean dividerVisible = a.getBoolean(R.styleable.SettingItem_dividerVisible, true);
		int icon = a.getResourceId(R.styleable.SettingItem_icon, 0);
		int nameColor = a.getColor(R.styleable.SettingItem_nameColor, context.getResources().getColor(R.color.setting_text_color2));
		int backgroundRes = R.drawable.setting_item_background;
		// Color.GRAY doubles as the "not given" marker: no attribute and an explicit gray
		// (0xFF888888) both skip the root coloring below.
		int backgroundColor = a.getColor(R.styleable.SettingItem_background, Color.GRAY);
		// 4 marks "not given" the same way, so an arrowWidth of 4 keeps the arrow size from the
		// layout file.
		int arrowWidth = a.getInteger(R.styleable.SettingItem_arrowWidth, 4);
		int arrowRes = a.getResourceId(R.styleable.SettingItem_arrowBg, R.drawable.setting_item_arrow);
		
		setName(title);
		setValue(value);
		valueView.setHint(hint);
		setValueColor(valueColor);
		setArrowVisible(arrowVisible);
		setDividerVisible(dividerVisible);
		setIcon(icon);
		setNameColor(nameColor);
		setBackgroundResource(backgroundRes);
		if(backgroundColor != Color.GRAY) {
			setBackground(backgroundColor);
		}
		
		if(arrowWidth != 4) {
			setArrowWidth(arrowWidth);
		}
		
		setArrowBg(arrowRes);
		
		// All attributes are read by now, and the TypedArray must not be touched after recycling.
		a.recycle();
	}

	public void setNameColor(int nameColor) {
		nameView.setTextColor(nameColor);
	}
	
	/**
	 * An int overload beside View.setBackground(Drawable) that colors rootLayout, not this view.
	 */
	public void setBackground(int backgroundColor) {
		rootLayout.setBackgroundColor(backgroundColor);
	}
	
	public void setName(String text) {
		nameView.setText(text);
	}
	
	public void setName(int res) {
		nameView.setText(res);
	}
	
	public String getName() {
		return nameView.getText().toString();
	}
	
	public void setValue(String text) {
		valueView.setText(text);
	}
	
	public void setValueColor(int color) {
		valueView.setTextColor(color);
	}
	
	public void setValue(int res) {
		valueView.setText(res);
	}
	
	public String getValue() {
		return valueView.getText().toString();
	}
	
	public void setArrowVisible(boolean visible) {
		// GONE frees the arrow's space, while a hidden divider is INVISIBLE and keeps its space.
		arrowView.setVisibility(visible?VISIBLE:GONE);
	}
	
	public void setDividerVisible(boolean visible) {
		dividerView.setVisibility(visible?VISIBLE:INVISIBLE);
	}

	/**
	 * Resource 0 clears the icon and collapses it with GONE, and any other id shows it.
	 */
	public void setIcon(int res) {
		iconView.setBackgroundResource(res);
		iconView.setVisibility(res == 0?GONE:VISIBLE);
	}

	public void setArrowBg(int res) {
		arrowView.setBackgroundResource(res);
	}

	/**
	 * One dp value sets both sides, so the arrow is square after this call.
	 */
	public void setArrowWidth(int dp) {
		arrowView.setWidth(DensityUtils.dpToPx(mContext, dp));
		arrowView.setHeight(DensityUtils.dpToPx(mContext, dp));
	}
	
}
