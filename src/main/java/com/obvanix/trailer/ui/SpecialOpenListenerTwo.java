/*
 * Opens SpecialActivity for the bound special. The SpecialInfo travels as a serializable extra
 * under the SpecialInfo key. The intent uses the adapter's context and is started from the
 * fragment's activity.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvanix.trailer.service.SpecialInfo;

class SpecialOpenListenerTwo implements View.OnClickListener{

	final SpecialListAdapter adapter;
	final SpecialInfo info;
	SpecialOpenListenerTwo(SpecialListAdapter adapter, SpecialInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, SpecialActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("SpecialInfo", info);
		intent.putExtras(bundle);
		adapter.fragment.getActivity().startActivity(intent);					
	}
}
