/*
 * Edits one piece of text for a caller. onCreate reads an optional hint, starting text, title and
 * length limit from the launching intent. It wires the title bar's menu to SubmitClickListener and
 * its back area to CloseClickListener. The helper classes reach the package fields.
 */
package com.obvanix.trailer.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvanix.trailer.R;

public class SingleInputActivity extends Activity {
	public static final String KEY_HINT = "hint";
	public static final String KEY_INPUT = "input";
	public static final String KEY_TITLE = "title";
	public static final String KEY_LENGTH = "length";
	
	EditText inputEdit;
	/**
	 * -1 means no limit; otherwise LengthInputFilter allows mLength * 2 GB18030 bytes, e.g. 10
	 * allows 20.
	 */
	int mLength = -1;
	TextView countView;
	private TitleLayout titleLayout;
	
	private InputFilter lengthFilter = new LengthInputFilter(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_input);
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		String hint = intent.getStringExtra(KEY_HINT);
		String input = intent.getStringExtra(KEY_INPUT);
		String title = intent.getStringExtra(KEY_TITLE);
		mLength = intent.getIntExtra(KEY_LENGTH, -1);
		
		countView = (TextView) findViewById(R.id.chat_input_count);
		countView.setVisibility(View.GONE);
		inputEdit = (EditText) findViewById(R.id.chat_input_edit);
		inputEdit.addTextChangedListener(new LengthTextWatcher(this));
		if(mLength != -1) {
			// setFilters replaces the layout's filters; with no limit they stay.
			inputEdit.setFilters(new InputFilter[]{lengthFilter});
			countView.setText(String.valueOf(mLength));
			countView.setVisibility(View.VISIBLE);
		}
		if(hint != null) {
			inputEdit.setHint(hint);
		}
		if(input != null) {
			// The filter is already installed, so starting text over the limit is rejected whole.
			inputEdit.setText(input);
			inputEdit.setSelection(input.length());
		}
		
		titleLayout = (TitleLayout) findViewById(R.id.title_layout);
		if(title != null) {
			titleLayout.setTitle(title);
		}
		
		titleLayout.setMenuClickListener(new SubmitClickListener(this));
		titleLayout.setBackClickListener(new CloseClickListener(this));
	}
}
