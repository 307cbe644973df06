/*
 * Shows an update prompt built from the dialog_update_apk layout, filled with the version name and
 * description that the "apk_info" preferences hold under DownloadApkService keys. The constructor
 * inflates the layout, fills the texts and finds both buttons. The listener setters work on those
 * buttons, so they are used after construction. The public setContentView overrides do nothing, so
 * only the layout set inside setCustomDialog is shown.
 */
package com.obvanix.trailer.service.update;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvanix.trailer.R;

/**
 * 自定义dialog
 */
public class UpdateApkDialog extends Dialog {

    private Button positiveButton, negativeButton;

    private TextView title;

    private EditText editText;

    private TextView txtVersionName, txtVersionDesc;

    /**
     * These empty overrides keep callers from replacing the inflated content.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void setContentView(View view) {
    }

    /**
     * positiveButton is assigned in the constructor, so this is called after construction.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public UpdateApkDialog(Context context) {
        super(context);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_apk, null);
        txtVersionName = (TextView)mView.findViewById(R.id.txt_version_name);
        txtVersionDesc = (TextView)mView.findViewById(R.id.txt_version_desc);

        SharedPreferences sp = getContext().getSharedPreferences("apk_info", Service.MODE_PRIVATE);
        // The defaults are shown when the keys are absent from the preferences.
        String versionname = sp.getString(DownloadApkService.KEY_APK_VERSION_NAME, "新版本");
        String versiondesc = sp.getString(DownloadApkService.KEY_APK_DESC, "更新到最新版本");

        txtVersionName.setText(versionname);
        // The description is set only when it is longer than 20 characters; a 15-character text
        // leaves the layout's own text in place.
        if(versiondesc.length()>20){
            txtVersionDesc.setText(versiondesc);
        }

        positiveButton = (Button) mView.findViewById(R.id.button_apply);
        negativeButton = (Button) mView.findViewById(R.id.button_cancel);

        // Calls super because this class's own setContentView does nothing.
        super.setContentView(mView);
    }

    public View getEditText() {
        return editText;
    }


}
