/*
 * For a result with code 0, walks the config array and passes the value of each entry keyed
 * checkingVersion to UserDB.setVersion. If several entries match, the last one wins.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.Configs;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

class VersionConfigCallback implements QCMovieCallbackArray {
    final MainActivity activity;

    VersionConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code,
                         JSONArray array) {
        if (code == 0) {
            // A parse failure ends the loop and is only printed, so matches found before it stay
            // saved.
            try {
                for (int i = 0; i < array.length(); i++) {
                    Configs config = JsonUtils.fromJson(array.getJSONObject(i), Configs.class);
                    if ("checkingVersion".equals(config.getKey())) {
                        UserDB.setVersion(config.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
