/*
 * Edits one line of text passed in by Intent: the extras supply hint, starting text, title and an
 * optional maximum length, and onCreate applies each one only when present. With a length, the
 * input gets lengthFilter and the counter label appears. Listener objects holding this activity
 * handle counting, the clear button, cancel and back.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.widget.TitleLayout;

public class ModifyNicknameActivity extends Activity {
	public final static String EXTRA_HINT = "hint";
	public final static String EXTRA_INPUT = "input";
	public final static String EXTRA_LENGTH = "length";
	public final static String KEY_TITLE = "title";
	private TitleLayout titleLayout;
	TextView countText;
	View clearButton;
	EditText inputEdit;
	int mLength = -1;
	
	private InputFilter lengthFilter = new NicknameLengthFilter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_modify_nickname);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String hint = intent.getStringExtra(EXTRA_HINT);
		String input = intent.getStringExtra(EXTRA_INPUT);
		String title = intent.getStringExtra(KEY_TITLE);
		// -1 marks no limit; then no filter is set and the count label stays hidden.
		mLength = intent.getIntExtra(EXTRA_LENGTH, -1);
		countText = (TextView) findViewById(R.id.modify_nickname_count);
		countText.setVisibility(View.GONE);
		clearButton = findViewById(R.id.modify_nickname_clear);
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(new NicknameSaveClickListener(this));
		inputEdit = (EditText) findViewById(R.id.modify_nickname_edit);
		if (mLength != -1) {
			// setFilters replaces the EditText's filter list, so lengthFilter becomes its only
			// filter.
			inputEdit.setFilters(new InputFilter[] {
				lengthFilter	
			});
			// The label starts at the full limit, e.g. 16 for a length extra of 16, until the text
			// watcher updates it.
			countText.setText(String.valueOf(mLength));
			countText.setVisibility(View.VISIBLE);
		}
		if (hint != null) {
			inputEdit.setHint(hint);
		}
		if (input != null) {
			inputEdit.setText(input);
			// Puts the cursor after the preset text, e.g. at 5 for a five-character name.
			inputEdit.setSelection(input.length());
		}
		inputEdit.addTextChangedListener(new NicknameCounterWatcher(this));
		titleLayout = (TitleLayout) findViewById(R.id.modify_nickname_title);
		if (title != null)
			titleLayout.setTitle(title);
		titleLayout.setMenuClickListener(new NicknameCancelClickListener(this));
		titleLayout.setBackClickListener(new NicknameBackClickListener(this));
	}
	

}
