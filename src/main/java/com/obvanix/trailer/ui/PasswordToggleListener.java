/*
 * Switches the register password field between shown and hidden text and swaps the eye icon to
 * match.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.R;

class PasswordToggleListener implements View.OnClickListener{
	final RegisterView view;
	PasswordToggleListener(RegisterView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
	    // 144 = visible password, 129 = hidden password
	    if(view.passwordEdit.getInputType() == 144){    
	    	view.passwordToggleButton.setImageResource(R.drawable.eye); 
	        view.passwordEdit.setInputType(129);    
	    }else{    
	      view.passwordEdit.setInputType(144);
	      view.passwordToggleButton.setImageResource(R.drawable.eye_slash);
	    } 
	}

}
