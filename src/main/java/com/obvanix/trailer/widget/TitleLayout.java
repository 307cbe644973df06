/*
 * A title bar that inflates view_layout_title: title text or image, a back area showing an icon or
 * an avatar, and right and left menus. The constructor applies the TitleLayout XML attributes
 * through the same setters callers use. Each set*ClickListener stores the listener in a package
 * field and installs a relay class that calls it with this layout as the view. For the menu and
 * the title, text and background image exclude each other: setting one clears the other.
 */
package com.obvanix.trailer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.utils.DensityUtils;
import com.obvanix.trailer.utils.DynamicHeightImageView;

public class TitleLayout extends RelativeLayout {

	private TextView titleView;
	private TextView menuText;
	
	private TextView leftMenuText;
	private View menuContainer;
	private View leftMenuContainer;
	private DynamicHeightImageView avatarView;
	private View backView;
	private ImageView backIcon;
	private ImageView mImageView;
	
	/**
	 * Package-private so the relay listeners can read them when a click happens.
	 */
	OnClickListener menuListener;
	OnClickListener leftMenuListener;
	OnClickListener backListener;
	
	public TitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_layout_title, this);
    	
		titleView = (TextView) findViewById(R.id.title);
		mImageView = (ImageView) findViewById(R.id.title_image);
		backView = findViewById(R.id.back_container);
		menuContainer = findViewById(R.id.menu_container);
		// The menus stay unclickable until a click listener is set.
		menuContainer.setClickable(false);
		leftMenuContainer = findViewById(R.id.left_menu_container);
		leftMenuContainer.setClickable(false);
		backIcon = (ImageView) findViewById(R.id.back_icon);
		menuText = (TextView) findViewById(R.id.menu);
		leftMenuText = (TextView) findViewById(R.id.left_menu);
		
		avatarView = (DynamicHeightImageView) findViewById(R.id.avatar_icon);
		
		TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
		boolean showBack = styles.getBoolean(R.styleable.TitleLayout_showBack, true);
		// INVISIBLE hides the back area but, unlike GONE, keeps its space in the layout.
		backView.setVisibility(showBack?View.VISIBLE:View.INVISIBLE);
		backIcon.setVisibility(showBack?View.VISIBLE:View.INVISIBLE);
		
		// A resource id of 0 means the attribute is absent.
		int menuBackground = styles.getResourceId(R.styleable.TitleLayout_menuBackground, 0);
		if(menuBackground != 0) {
			setMenuBackgroundResource(menuBackground);
		}
		
		int leftMenuBackground = styles.getResourceId(R.styleable.TitleLayout_leftMenuBackground, 0);
		if(leftMenuBackground != 0) {
			setLeftMenuBackgroundResource(leftMenuBackground);
		}
		
		// Menu text is applied after the menu background, so if both are given the text wins and
		// the background is cleared.
		String menu = styles.getString(R.styleable.TitleLayout_menuText);
		if(menu != null) {
			setMenu(menu);
		}
		
		int titleBackground = styles.getResourceId(R.styleable.TitleLayout_titleBackground, 0);
		if(titleBackground != 0) {
			setTitleBackgroundResource(titleBackground);
		}
		
		// Likewise, a title text given with a title background replaces that background.
		String title = styles.getString(R.styleable.TitleLayout_titleText);
		if(title != null) {
			setTitle(title);
		}
		
		// Color 0, fully transparent, counts as unset, so a transparent title or menu color is
		// never applied.
		int titleColor = styles.getColor(R.styleable.TitleLayout_titleColor, 0);
		if(titleColor != 0) {
			setTitleTextColor(titleColor);
		}
		
		int menuColor = styles.getColor(R.styleable.TitleLayout_menuColor, 0);
		if(menuColor != 0) {
			setMenuTextColor(menuColor);
		}
		
		int background = styles.getResourceId(R.styleable.TitleLayout_bgValue, 0);
		if(background != 0) {
			setBackgroundResource(background);
		} else {
			setBackgroundResource(R.color.title_bg);
		}
		
		styles.recycle();
	}
	
	/**
	 * The avatar and the back icon exclude each other: null shows the icon, and a URI shows the
	 * avatar instead.
	 */
	public void setAvatarURI(Uri uri) {
		if(uri == null) {
			avatarView.setVisibility(View.GONE);
			backIcon.setVisibility(View.VISIBLE);
			return;
		}
		
		avatarView.setImageURI(uri);
		avatarView.setVisibility(View.VISIBLE);
		backIcon.setVisibility(View.GONE);
	}
	
	/**
	 * Both text and container change, so the container's click relay follows the menu's enabled
	 * state.
	 */
	public void setMenuEnabled(boolean enabled) {
		menuText.setEnabled(enabled);
		menuContainer.setEnabled(enabled);
	}
	
	public void setMenuVisibility(int visibility) {
		menuText.setVisibility(visibility);
		menuContainer.setVisibility(visibility);
	}
	
	public void setLeftMenuEnabled(boolean enabled) {
		leftMenuText.setEnabled(enabled);
		leftMenuContainer.setEnabled(enabled);
	}
	
	public void setLeftMenuVisibility(int visibility) {
		leftMenuText.setVisibility(visibility);
		leftMenuContainer.setVisibility(visibility);
	}
	
	public void setBackVisibility(int visibility) {
		backView.setVisibility(visibility);
		backIcon.setVisibility(visibility);
	}
	
	public void setBackResource(int resId) {
		backIcon.setImageResource(resId);
	}
	
	/**
	 * Clearing the background and going back to wrap-content undoes the fixed square size set by
	 * setMenuBackgroundResource.
	 */
	public void setMenu(String text) {
		menuText.setBackgroundResource(0);
		menuText.setText(text);
		
		ViewGroup.LayoutParams params = menuText.getLayoutParams();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		menuText.setLayoutParams(params);
	}
	
	public void setMenu(int res) {
		menuText.setBackgroundResource(0);
		menuText.setText(res);
		
		ViewGroup.LayoutParams params = menuText.getLayoutParams();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		menuText.setLayoutParams(params);
	}
	
	/**
	 * The menu becomes a 24dp square icon with no text, until setMenu restores wrap-content
	 * sizing.
	 */
	public void setMenuBackgroundResource(int backgroundResource) {
		menuText.setBackgroundResource(backgroundResource);
		menuText.setText("");
		
		ViewGroup.LayoutParams params = menuText.getLayoutParams();
		params.width = DensityUtils.dpToPx(getContext(), 24.0F);
		params.height = DensityUtils.dpToPx(getContext(), 24.0F);
		menuText.setLayoutParams(params);
	}
	
	/**
	 * Unlike the right menu, the left menu keeps its size.
	 */
	public void setLeftMenuBackgroundResource(int backgroundResource) {
		leftMenuText.setBackgroundResource(backgroundResource);
		leftMenuText.setText("");
	}
	
	public void setTitleImage(int res) {
		mImageView.setImageResource(res);
		mImageView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Text and background exclude each other, so the title background is removed.
	 */
	public void setTitle(String text) {
		titleView.setText(text);
		titleView.setBackgroundResource(0);
	}
	
	public void setTitle(int res) {
		titleView.setText(res);
		titleView.setBackgroundResource(0);
	}
	
	public void setTitleBackgroundResource(int backgroundResource) {
		titleView.setBackgroundResource(backgroundResource);
		titleView.setText("");
	}
	
	public void setTitleTextColor(ColorStateList color) {
		titleView.setTextColor(color);
	}
	
	public void setTitleTextColor(int color) {
		titleView.setTextColor(color);
	}
	
	public void setMenuTextColor(ColorStateList color) {
		menuText.setTextColor(color);
	}
	
	public void setMenuTextColor(int color) {
		menuText.setTextColor(color);
	}
	
	/**
	 * The relay reads backListener at click time, so a later non-null listener takes effect
	 * without reinstalling it.
	 */
	public void setBackClickListener(OnClickListener listener) {
		backListener= listener;
		if(backListener != null) {
			backView.setOnClickListener(new TitleBackClickListener(this));
		}
	}
	
	/**
	 * A non-null listener also makes the container clickable, reversing the constructor's default.
	 */
	public void setMenuClickListener(OnClickListener listener) {
		menuListener = listener;
		if(menuListener != null) {
			menuContainer.setOnClickListener(new TitleMenuClickListener(this));
			menuContainer.setClickable(true);
		}
	}
	
	public void setLeftMenuClickListener(OnClickListener listener) {
		leftMenuListener = listener;
		if(leftMenuListener != null) {
			leftMenuContainer.setOnClickListener(new TitleLeftMenuClickListener(this));
			leftMenuContainer.setClickable(true);
		}
	}

	/**
	 * Returns the clickable container, while getMenuView returns the text view inside.
	 */
	public View getLeftMenuButton() {
		return 	leftMenuContainer;
	}
	
	public View getMenuView() {
		return 	menuText;
	}
}
