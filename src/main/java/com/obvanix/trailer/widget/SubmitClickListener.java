/*
 * Returns the edited text under the "value" extra with RESULT_OK, then closes the screen.
 */
package com.obvanix.trailer.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {

	final SingleInputActivity activity;
	SubmitClickListener(SingleInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		intent
				.putExtra("value", activity.inputEdit
						.getEditableText().toString());
		// The result is set before finish so it reaches the caller.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
