/*
 * Keeps two most-recent-first histories in the "movie_pref" SharedPreferences file. Watched posts
 * are stored as one JSON-serialized UserMovies under PLAY_HISTORY, and search strings as one
 * JSON-serialized SearchKeys under SEARCH_KEYS. Each add method reads the whole JSON string,
 * converts it with JsonUtils, moves or inserts the new item at index 0, and writes the whole
 * string back; each get method parses the same string. When nothing is stored, the private readers
 * return the JSON of a freshly built empty object, so the first add starts from an empty history.
 * All state lives in the two static fields, which every caller shares.
 */
package com.obvanix.trailer.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.obvanix.trailer.TrailerApp;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.UserMovies;
import com.obvanix.trailer.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieDB {
	/**
	 * Opened once when the class is loaded, so TrailerApp.getInstance() must already be usable by
	 * the first call into MovieDB.
	 */
	private static SharedPreferences sSharedPrefs = TrailerApp.getInstance()
			.getSharedPreferences(PreferenceUtils.PREFERENCES_MOVIE,
					Context.MODE_PRIVATE);

	/**
	 * Single editor reused by both setters; each put is followed by its own commit, so the write
	 * reaches storage before the setter returns.
	 */
	private static Editor sEditor = sSharedPrefs.edit();

	public static void addPlayHistory(PostContentInfo mc) {
		// 先取播放历史，再将新的播么放内容写入播放历史.
		Log.d("moviceDB", "addPlayHistory ");
		String strPlayHistory = getPlayHistoryStr();
		try {
			// Any parse or conversion failure in this block falls to the catches below, which
			// replace the stored history with an empty one.
			JSONObject obj = new JSONObject(strPlayHistory);
			UserMovies playHistory = JsonUtils.fromJson(obj, UserMovies.class);
			List<PostContentInfo> listPlayHistory = playHistory
					.getContentList();

			if (listPlayHistory == null) {
				listPlayHistory = new ArrayList<PostContentInfo> ();
			} else {
				// Removing the earlier entry for the same post before inserting keeps one entry
				// per post: with [A, B, C] and B played again, the list becomes [B, A, C].
				PostContentInfo mc2 = findMovie(listPlayHistory, mc);
				if (null != mc2) {
					listPlayHistory.remove(mc2);
				}
			}

			listPlayHistory.add(0, mc);
			// 更新播放历史记录的数值.
			playHistory.setNumberReturned(listPlayHistory.size());
			// Together with the line above, both counts follow the list size, so after the example
			// above both read 3.
			playHistory.setTotalMatches(listPlayHistory.size());
			playHistory.setContentList(listPlayHistory);

			String myObj = JsonUtils.toJsonObject(playHistory).toString();
			setPlayHistoryStr(myObj);
			// Returning here skips the reset below, which runs only after an exception.
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only through a caught exception: the whole stored history is overwritten with an
		// empty UserMovies, so earlier entries are lost.
		UserMovies playHistory = new UserMovies();
		setPlayHistoryStr(JsonUtils.toJsonObject(playHistory).toString());
	}

	/**
	 * The parsed object is returned as it is, with no check that its content list is non-null;
	 * only the error path below sets an empty list and zero counts.
	 */
	public static UserMovies getPlayHistory() {
		String strPlayHistory = getPlayHistoryStr();
		Log.d("MovieDB", "getPlayHistory strPlayHistory:" + strPlayHistory);

		try {
			JSONObject obj = new JSONObject(strPlayHistory);
			UserMovies playHistory = JsonUtils.fromJson(obj, UserMovies.class);
			return playHistory;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 出错了;
		UserMovies playHistory = new UserMovies();
		playHistory.setNumberReturned(0);
		playHistory.setTotalMatches(0);
		playHistory.setContentList(new ArrayList<PostContentInfo>() );
		return playHistory;
	}

	private static void setPlayHistoryStr(String playDb) {
		sEditor.putString(PreferenceUtils.KEY_PLAY_HISTORY, playDb)
				.commit();
	}

	/**
	 * When the key is absent the default is the JSON of an empty UserMovies, so parsing succeeds
	 * on first use instead of throwing.
	 */
	private static String getPlayHistoryStr() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_PLAY_HISTORY,
				JsonUtils.toJsonObject(new UserMovies()).toString() );
	}

	/**
	 * Linear scan that returns the first element whose getPostId() equals mc's by ==, or null when
	 * none matches or the list is empty.
	 */
	private static PostContentInfo findMovie(List<PostContentInfo> list,
			PostContentInfo mc) {
		// 是否包含在列表中.
		Iterator<PostContentInfo> it = list.iterator();
		while (it.hasNext()) {
			PostContentInfo p = it.next();
			if (p.getPostId() == mc.getPostId()) {
				return p;
			}
		}
		return null;
	}

	public static void addSearchKeysHistory(String key) {
		// 先取搜索历史，再将新的搜索关键字写入搜索历史.
		String strSearchKeys = getSearchKeysHistoryStr();
		try {
			JSONObject obj = new JSONObject(strSearchKeys);
			SearchKeys searchKeys = JsonUtils.fromJson(obj, SearchKeys.class);
			List<String> listSearchKeys = searchKeys.getKeys();

			if (listSearchKeys == null) {
				listSearchKeys = new ArrayList<String> ();
			} else {
				// indexOf compares with equals, so an exact repeat is moved rather than
				// duplicated: with ["a", "b"] and key "b", the list becomes ["b", "a"].
				int  iIndex = listSearchKeys.indexOf(key);
				if (iIndex != -1) {
					listSearchKeys.remove(iIndex);
				}
			}

			listSearchKeys.add(0, key);
			searchKeys.setKeys(listSearchKeys);

			String myObj = JsonUtils.toJsonObject(searchKeys).toString();
			setSearchKeysHistoryStr(myObj);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any failure above resets the stored search history to an empty SearchKeys.
		SearchKeys searchKeys = new SearchKeys();
		setSearchKeysHistoryStr(JsonUtils.toJsonObject(searchKeys).toString());
	}

	public static SearchKeys getSearchKeysHistory() {
		String strSearchKeys = getSearchKeysHistoryStr();
		Log.d("MovieDB", "getSearchKeysHistory :" + strSearchKeys);
		SearchKeys searchHistory = null;

		try {
			JSONObject obj = new JSONObject(strSearchKeys);
			searchHistory = JsonUtils.fromJson(obj, SearchKeys.class);
			// A stored object without keys is given an empty list, so callers of this method never
			// receive null keys.
			if (searchHistory.getKeys() == null ) {
				searchHistory.setKeys(new ArrayList<String> () );
			}
			return searchHistory;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 出错了;
		searchHistory = new SearchKeys();
		searchHistory.setKeys(new ArrayList<String> () );
		return searchHistory;
	}

	private static void setSearchKeysHistoryStr(String searchKeys) {
		sEditor.putString(PreferenceUtils.KEY_SEARCH_KEYS, searchKeys).commit();
	}

	private static String getSearchKeysHistoryStr() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_SEARCH_KEYS,
				JsonUtils.toJsonObject(new SearchKeys()).toString() );
	}

}
