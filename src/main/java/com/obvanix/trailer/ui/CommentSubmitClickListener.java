/*
 * Sends the typed comment through addReply, but skips text that is empty or only whitespace.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CommentSubmitClickListener implements OnClickListener {
	final MoviePlayActivity activity;
	
	CommentSubmitClickListener(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		String description = activity.commentEditText.getEditableText().toString();
		// Trim is used only for this check, and the untrimmed text is sent. For example, "  " is
		// skipped.
		if (!description.trim().isEmpty()) {
			activity.addReply(description);
		}
	}
}
