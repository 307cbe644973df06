/*
 * Wraps each server endpoint in a static method that builds a JSON body, posts it through
 * HttpUtils.postEntityWithToken and reports back through one of two callback interfaces. Most
 * methods only gather parameters and hand off to postReqObject or postReqArray. These two differ
 * in whether the reply's result is read as a JSONObject (RespInfo) or a JSONArray (RespInfoArray);
 * ParseUrl builds its own handler the same way. A reply reaches the caller as success only when
 * its status equals ERROR_CODE_SUCCESS; a non-zero status or an HTTP failure becomes
 * ERROR_CODE_FAILED with a null result. The class keeps no mutable state, and every endpoint URL
 * is fixed when the class loads.
 */
package com.obvanix.trailer.service;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obvanix.trailer.AppConfig;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.utils.HttpUtils;
import com.obvanix.trailer.utils.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QCMovieProxy {

	public final static String TAG = "QCMovieProxy";

	/**
	 * Each endpoint URL is AppConfig.baseUrl plus a path, concatenated once during class
	 * initialization rather than per request.
	 */
	private final static String RecentPosts = AppConfig.baseUrl
			+ "/RecentPosts";

	private final static String HottestPosts = AppConfig.baseUrl
			+ "/HottestPosts";

	private final static String RelevantPosts = AppConfig.baseUrl
			+ "/RelevantPosts";

	private final static String GetPost = AppConfig.baseUrl + "/GetPost";

	private final static String UpdateView = AppConfig.baseUrl + "/UpdateView";

	private final static String AddReply = AppConfig.baseUrl + "/AddReply";

	private final static String GetReplys = AppConfig.baseUrl + "/GetReplys";

	private final static String AddDig = AppConfig.baseUrl + "/AddDig";

	private final static String CheckDig = AppConfig.baseUrl + "/CheckDig";

	private final static String DeleteDig = AppConfig.baseUrl + "/DeleteDig";

	private final static String AddFavorite = AppConfig.baseUrl
			+ "/AddFavorite";

	private final static String DeleteFavorite = AppConfig.baseUrl
			+ "/DeleteFavorite";

	private final static String CheckFavorite = AppConfig.baseUrl
			+ "/CheckFavorite";

	private final static String GetFavorites = AppConfig.baseUrl
			+ "/GetFavorites";

	private final static String AllPosts = AppConfig.baseUrl + "/AllPosts";

	private final static String GetClasses = AppConfig.baseUrl + "/GetClasses";

	private final static String SearchPosts = AppConfig.baseUrl
			+ "/SearchPosts";

	// 获取专区分类列表
	private final static String GetSpecials = AppConfig.baseUrl
			+ "/GetSpecials";

	// 通过专区分类获取专区电影
	private final static String GetSpecialMovies = AppConfig.baseUrl
			+ "/GetSpecialMovies";

	private final static String GetRecommendClass = AppConfig.baseUrl
			+ "/GetRecommendClass";

	// 搜索框下的关键字列表
	private final static String GetSearchKeyword = AppConfig.baseUrl
			+ "/GetSearchKeyword";

	// 获取电影详情
	private final static String GetPostByMovieId = AppConfig.baseUrl
			+ "/GetPostByMovieId";

	// 根据演员获取电影
	private final static String GetMovieByActor = AppConfig.baseUrl
			+ "/GetMovieByActor";

	private final static String GetBanners = AppConfig.baseUrl + "/GetBanners";

	// 获取最热演职人员
	private final static String GetHottestCasts = AppConfig.baseUrl
			+ "/GetHottestCasts";

	// 获取最热导演
	private final static String GetHottestDirectors = AppConfig.baseUrl
			+ "/GetHottestDirectors";

	// 获取最热男演员
	private final static String GetHottestActors = AppConfig.baseUrl
			+ "/GetHottestActors";

	// 获取最热女演员
	private final static String GetHottestActresses = AppConfig.baseUrl
			+ "/GetHottestActresses";

	private final static String UpdateHottest = AppConfig.baseUrl
			+ "/UpdateHottest";

	// 获取演员信息
	private final static String GetActor = AppConfig.baseUrl + "/GetActor";

	// 根据演员名字获取演员信息
	private final static String GetActorByName = AppConfig.baseUrl
			+ "/GetActorByName";

	// 搜索演员
	private final static String SearchActor = AppConfig.baseUrl
			+ "/SearchActor";

	// 获取最热演员搜索关键字
	private final static String GetActorSearchKeyword = AppConfig.baseUrl
			+ "/GetActorSearchKeyword";

	// 获取所有演员
	private final static String AllActor = AppConfig.baseUrl + "/AllActor";

	// 获取影评
	private final static String GetComments = AppConfig.baseUrl
			+ "/GetComments";

	// 获取剧照
	private final static String GetMovieNotes = AppConfig.baseUrl
			+ "/GetMovieNotes";

	// 添加播放记录
	private final static String AddPlayHistory = AppConfig.baseUrl
			+ "/AddPlayHistory";

	// 删除播放记录
	private final static String DeletePlayHistory = AppConfig.baseUrl
			+ "/DeletePlayHistory";

	// 获取播放记录
	private final static String GetPlayHistory = AppConfig.baseUrl
			+ "/GetPlayHistory";

	// 获取电影的演员信息
	private final static String MovieCastInfo = AppConfig.baseUrl
			+ "/MovieCastInfo";

	// 获取专区信息
	private final static String GetSpecial = AppConfig.baseUrl + "/GetSpecial";

	// 获取我的收藏帖子列表
	private final static String MyFavoritePosts = AppConfig.baseUrl
			+ "/MyFavoritePosts";

	// 获取我的播放帖子列表
	private final static String MyPlayPosts = AppConfig.baseUrl
			+ "/MyPlayPosts";

	// 获取我的评价帖子列表
	private final static String MyCommentPosts = AppConfig.baseUrl
			+ "/MyCommentPosts";

	// 设备激活通知
	private final static String NotifyDeviceActivated = AppConfig.baseUrl
			+ "/NotifyDeviceActivated";

	private final static String GetConfigs = AppConfig.baseUrl + "/GetConfigs";

	// 通知播放时间
	private final static String UpdatePlayView = AppConfig.baseUrl
			+ "/UpdatePlayView";

	/**
	 * Compared with the status field of each parsed reply; only an exact match of 0 is treated as
	 * success and passed on with the result.
	 */
	public final static int ERROR_CODE_SUCCESS = 0;

	/**
	 * Client-side code handed to callbacks for a non-zero server status or an HTTP failure; the
	 * server's own status value and reason are not forwarded.
	 */
	public final static int ERROR_CODE_FAILED = 1;

	
	/**
	 * Receives the result array from replies handled by postReqArray or ParseUrl; result is null
	 * whenever errorCode is ERROR_CODE_FAILED.
	 */
	public interface QCMovieCallbackArray {
		public void onResult(int errorCode, JSONArray result);
	}

	/**
	 * Receives the result object from replies handled by postReqObject; result is null whenever
	 * errorCode is ERROR_CODE_FAILED.
	 */
	public interface QCMovieCallback {
		public void onResult(int errorCode, JSONObject result);
	}

	/**
	 * API:通知服务器播放时长
	 * 
	 * @param context
	 * @param postId
	 * @param playTime
	 */
	public static void UpdatePlayView(Context context, int postId,
			final long playTime) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("postId", postId);
			jsonObj.put("duration", playTime);
			// No callback is given, so the reply is only logged and nothing reaches the caller; a
			// JSONException while building the body means no request is sent.
			postReqArray(context, UpdatePlayView, jsonObj, null);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:按请求页数获取所有的配置
	 * 
	 * @param context
	 * @param startIndex
	 *            :开始索引
	 * @param callback
	 */
	public static void GetConfigs(Context context, int startIndex,
			final QCMovieCallbackArray callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			// Page size is fixed at 10 here; callers choose only the start index.
			jsonObj.put("requestedCount", 10);
			jsonObj.put("startIndex", startIndex);
			postReqArray(context, GetConfigs, jsonObj, callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通知服务器新设备激活
	 * 
	 * @param context
	 * @param deviceId
	 * @param macAddr
	 * @param deviceModel
	 */
	public static void NotifyDeviceActivated(Context context, String deviceId,
			String macAddr, String deviceModel) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("deviceId", deviceId);
			// deviceType is sent as 0 by every call of this method.
			jsonObj.put("deviceType", 0);
			jsonObj.put("macAddr", macAddr);
			jsonObj.put("deviceModel", deviceModel);
			// Passing a null callback makes the outcome visible only in the log.
			postReqObject(context, NotifyDeviceActivated, jsonObj, null);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:请求解析服务器解析url
	 * 
	 * @param context
	 * @param url
	 * @param callback
	 */
	public static void ParseUrl(Context context, String url,
			final QCMovieCallbackArray callback) {
		// The url argument is appended to the query string exactly as given, and the POST carries
		// no body because a null entity is passed below.
		String restUrl = AppConfig.baseUrl + "/parse?url=" + url;
		Log.d(TAG, "url===:" + restUrl);
		// This inline handler follows the same success and failure rules as postReqArray, but its
		// parseResponse adds no logging.
		HttpUtils.postEntityWithToken(context, restUrl, null,
				"application/json", new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// 打印返回的json对象信息
							Log.i(TAG, "onSuccess content:" + response.toString());
							// If the reply cannot be mapped to RespInfoArray, the exception is
							// printed and the callback is not invoked at all, so the caller hears
							// nothing.
							RespInfoArray respInfo = JsonUtils.fromJsonObject(
									response, RespInfoArray.class);
							if (respInfo.getStatus() == ERROR_CODE_SUCCESS) {
								if (callback != null) {
									callback.onResult(ERROR_CODE_SUCCESS,
											respInfo.getResult());
								}
							} else {
								if (callback != null) {
									callback.onResult(ERROR_CODE_FAILED, null);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The superclass call runs after the callback, so the caller has already
						// been notified by the time the library's default handling runs.
						super.onSuccess(statusCode, headers, response);
					}

					@Override
					protected Object parseResponse(byte[] responseBody)
							throws JSONException {
						return super.parseResponse(responseBody);
					}

					// Reached when the failure body parses as a JSON object; the parsed error body
					// is dropped and only the failure code is reported.
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						if (callback != null) {
							callback.onResult(ERROR_CODE_FAILED, null);
						}
						super.onFailure(statusCode, headers, throwable,
								errorResponse);

					}

					// Reached when the failure body is plain text or absent; it reports the same
					// failure code as the JSON-body overload.
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						if (callback != null) {
							callback.onResult(ERROR_CODE_FAILED, null);
						}
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});
	}

	/**
	 * API:带上电影ID，添加播放记录
	 * 
	 * @param context
	 * @param postId
	 * @param userId
	 */
	public static void AddPlayHistory(Context context, int postId, int userId) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("userId", userId);
			jsonObj.put("postId", postId);
			// Like UpdatePlayView this passes no callback, so success and failure are both silent
			// to the caller.
			postReqObject(context, AddPlayHistory, jsonObj, null);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:带上评论信息，添加评论
	 * 
	 * @param context
	 * @param postId
	 * @param userId
	 * @param callback
	 */
	public static void AddReply(Context context, int postId, int userId,
			String postTitle, String postContent,
			final QCMovieCallback callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			// parentId and rootId both receive the same postId, so the reply is tied to that post
			// on both fields.
			jsonObj.put("parentId", postId);
			jsonObj.put("rootId", postId);
			jsonObj.put("postType", 1);
			jsonObj.put("userId", userId);
			jsonObj.put("postTitle", postTitle);
			jsonObj.put("postContent", postContent);
			postReqObject(context, AddReply, jsonObj, callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:删除Dig
	 * 
	 * @param context
	 * @param postId
	 * @param userId
	 * @param callback
	 */
	public static void DeleteDig(Context context, int postId, int userId,
			final QCMovieCallback callback) {
		try {
			// CheckDig and AddDig send the same postId/userId body as this method; only the
			// endpoint differs, and all three return an object result.
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("postId", postId);
			jsonObj.put("userId", userId);
			postReqObject(context, DeleteDig, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:查询是否已经Dig某影片
	 * 
	 * @param context
	 * @param postId
	 * @param userId
	 * @param callback
	 */
	public static void CheckDig(Context context, int postId, int userId,
			final QCMovieCallback callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("postId", postId);
			jsonObj.put("userId", userId);
			postReqObject(context, CheckDig, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:添加Dig
	 * 
	 * @param context
	 * @param postId
	 * @param userId
	 * @param callback
	 */
	public static void AddDig(Context context, int postId, int userId,
			final QCMovieCallback callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("postId", postId);
			jsonObj.put("userId", userId);
			postReqObject(context, AddDig, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:搜索按钮下方的热点关键字搜索
	 * 
	 * @param context
	 */
	public static void GetSearchKeyword(Context context,
			final QCMovieCallbackArray callback) {
		// A null body object makes postReqArray leave the entity null, so a body-less POST is
		// sent.
		postReqArray(context, GetSearchKeyword, null, callback);
	}

	/**
	 * API:演员搜索按钮点击下方显示的演员查询关键字列表
	 * 
	 * @param context
	 * @param callback
	 */
	public static void GetActorSearchKeyword(Context context,
			final QCMovieCallbackArray callback) {
		postReqArray(context, GetActorSearchKeyword, null, callback);
	}

	/**
	 * API:按标题关键字，按类型进行查询，分页返回电影
	 * 
	 * @param context
	 * @param condName
	 *            :标题关键字
	 * @param sortMode
	 *            ：排序方式
	 * @param startIndex
	 *            ：开始索引
	 * @param classIdList
	 *            ：类型数据集合
	 * @param callback
	 */
	public static void SearchPosts(Context context, String condName,
			int sortMode, int startIndex, List<Integer> classIdList,
			final QCMovieCallbackArray callback) {
		// Search pages are fixed at 20 items; the request is a SearchReq serialized by JsonUtils
		// instead of a hand-built JSONObject.
		SearchReq searchReq = new SearchReq();
		searchReq.setStartIndex(startIndex);
		searchReq.setCondName(condName);
		searchReq.setSortMode(sortMode);
		searchReq.setRequestedCount(20);
		searchReq.setClassIdList(classIdList);

		JSONObject jsonObj;
		try {
			jsonObj = JsonUtils.toJsonObject(searchReq);

			postReqArray(context, SearchPosts, jsonObj, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * API:按类别维度获取类别
	 * 
	 * @param context
	 * @param classDimension
	 *            :类别维度
	 * @param callback
	 */
	public static void GetClasses(Context context, int classDimension,
			final QCMovieCallback callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			// Categories come back as a single JSONObject through postReqObject, not as an array.
			jsonObj.put("classDimension", classDimension);
			postReqObject(context, GetClasses, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:按请求页数获取所有的电影影评
	 * 
	 * @param context
	 * @param startIndex
	 *            :开始索引
	 * @param callback
	 */
	public static void GetComments(Context context, int startIndex,
			final QCMovieCallbackArray callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("requestedCount", 10);
			jsonObj.put("startIndex", startIndex);
			postReqArray(context, GetComments, jsonObj, callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:按请求页数获取电影剧照
	 * 
	 * @param context
	 * @param startIndex
	 *            :开始索引
	 * @param callback
	 */
	public static void GetMovieNotes(Context context, int startIndex,
			final QCMovieCallbackArray callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			// Stills are paged 30 at a time, compared with 10 for comments and configs.
			jsonObj.put("requestedCount", 30);
			jsonObj.put("startIndex", startIndex);
			postReqArray(context, GetMovieNotes, jsonObj, callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:根据影片Id获取影片内容信息
	 * 
	 * @param context
	 * @param movieId
	 *            :影片id
	 * @param callback
	 */
	public static void GetPost(Context context, int movieId,
			final QCMovieCallback callback) {
		try {
			JSONObject jsonObj = new JSONObject();

			// The movieId argument is sent under the key postId, whereas MovieCastInfo sends its
			// id under movieId.
			jsonObj.put("postId", movieId);

			postReqObject(context, GetPost, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:获取某部电影的演员信息
	 * 
	 * @param context
	 * @param movieId
	 *            :电影Id
	 * @param callback
	 */
	public static void MovieCastInfo(Context context, int movieId,
			final QCMovieCallbackArray callback) {
		try {
			JSONObject jsonObj = new JSONObject();

			jsonObj.put("movieId", movieId);

			postReqArray(context, MovieCastInfo, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:按影片帖子ID和请求页数获取影片下的所有的评论
	 * 
	 * @param context
	 * @param postId
	 *            :影片帖子ID
	 * @param startIndex
	 *            :开始索引
	 * @param callback
	 */
	public static void GetReplys(Context context, int postId, int startIndex,
			final QCMovieCallbackArray callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("postId", postId);
			jsonObj.put("requestedCount", 10);
			jsonObj.put("startIndex", startIndex);
			postReqArray(context, GetReplys, jsonObj, callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:获取最热演职人员
	 * 
	 * @param context
	 * @param callback
	 */
	public static void GetHottestCasts(Context context,
			final QCMovieCallback callback) {
		// Unlike the paged hottest lists in GetHottestDirectors, this request is unpaged, sends no
		// body and returns one object.
		postReqObject(context, GetHottestCasts, null, callback);
	}

	/**
	 * API:根据演员名字获取演员信息
	 * 
	 * @param context
	 * @param actorName
	 *            ：演员名字
	 * @param callback
	 */
	public static void GetActorByName(Context context, String actorName,
			final QCMovieCallback callback) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("actorName", actorName);
			postReqObject(context, GetActorByName, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * API:根据演员名字搜索
	 * 
	 * @param context
	 * @param condName
	 *            ：需要查询的演员名字关键字
	 * @param callback
	 */
	public static void SearchActor(Context context, String condName,
			final QCMovieCallbackArray callback) {

		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("condName", condName);
			postReqArray(context, SearchActor, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * API:根据演员ID获取演员信息
	 * 
	 * @param context
	 * @param actorId
	 *            ：演员ID
	 * @param callback
	 */
	public static void GetActor(Context context, int actorId,
			final QCMovieCallback callback) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("actorId", actorId);
			postReqObject(context, GetActor, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * API:根据演员id和起始页码加载电影
	 * 
	 * @param context
	 * @param actorId
	 *            :演员id
	 * @param startIndex
	 *            ：起始页
	 * @param callback
	 */
	public static void GetMovieByActor(Context context, int actorId,
			int startIndex, final QCMovieCallbackArray callback) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("actorId", actorId);
			jsonObj.put("startIndex", startIndex);
			// Actor filmographies are paged 30 at a time.
			jsonObj.put("requestedCount", 30);
			postReqArray(context, GetMovieByActor, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * API:分页获取最热导演或演员
	 * 
	 * @param context
	 * @param type
	 *            :0 获取最热导演 1 获取最热男演员 2 获取最热女演员
	 * @param startIndex
	 *            :开始索引
	 * @param callback
	 */
	public static void GetHottestDirectors(Context context, int type,
			int startIndex, final QCMovieCallbackArray callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("requestedCount", 20);
			jsonObj.put("startIndex", startIndex);

			// type picks the endpoint: 0 directors, 1 actors, 2 actresses. Any other value, for
			// example 3, matches no case, so no request is sent and the callback is never called.
			switch (type) {
			case 0:
				postReqArray(context, GetHottestDirectors, jsonObj, callback);
				break;
			case 1:
				postReqArray(context, GetHottestActors, jsonObj, callback);
				break;
			case 2:
				postReqArray(context, GetHottestActresses, jsonObj, callback);
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:根据专区ID和页数加载
	 * 
	 * @param context
	 * @param specialId
	 *            :专区ID
	 * @param startIndex
	 *            :开始索引
	 * @param callback
	 */
	public static void GetSpecialMovies(Context context, int specialId,
			int startIndex, final QCMovieCallbackArray callback) {
		try {
			JSONObject jsonObj = new JSONObject();

			jsonObj.put("specialId", specialId);
			// Special-area movies are paged 15 at a time.
			jsonObj.put("requestedCount", 15);
			jsonObj.put("startIndex", startIndex);

			postReqArray(context, GetSpecialMovies, jsonObj, callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void getMyFavoritePosts(Context context, int startIndex,
			final QCMovieCallback callback) {
		try {
			JSONObject jsonObj = new JSONObject();

			// The user id is read from UserDB when the method runs, not taken as a parameter; the
			// same holds for getMyCommentPosts and getMyPlayPosts, and all three return an object
			// result paged 15 at a time.
			jsonObj.put("userId", UserDB.getAccountId());
			jsonObj.put("requestedCount", 15);
			jsonObj.put("startIndex", startIndex);

			postReqObject(context, MyFavoritePosts, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void getMyCommentPosts(Context context, int startIndex,
			final QCMovieCallback callback) {

		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("userId", UserDB.getAccountId());
			jsonObj.put("requestedCount", 15);
			jsonObj.put("startIndex", startIndex);

			postReqObject(context, MyCommentPosts, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void getMyPlayPosts(Context context, int startIndex,
			final QCMovieCallback callback) {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("userId", UserDB.getAccountId());
			jsonObj.put("requestedCount", 15);
			jsonObj.put("startIndex", startIndex);

			postReqObject(context, MyPlayPosts, jsonObj, callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void GetSpecials(Context context, int startIndex,
			final QCMovieCallbackArray callback) {
		try {
			JSONObject jsonObj = new JSONObject();

			// GetSpecials is the only request in this class that sends clientType, fixed at 2.
			jsonObj.put("clientType", 2);
			jsonObj.put("requestedCount", 10);
			jsonObj.put("startIndex", startIndex);

			postReqArray(context, GetSpecials, jsonObj, callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API:获取横幅信息
	 * 
	 * @param context
	 * @param callback
	 */
	public static void GetBanners(Context context,
			final QCMovieCallbackArray callback) {
		// Body-less POST; the banner list arrives as a JSONArray.
		postReqArray(context, GetBanners, null, callback);
	}

	/**
	 * Shared path for object-result endpoints. It encodes the body as UTF-8 JSON, posts it, and
	 * maps the reply to RespInfo. The callback gets status 0 with the result object, or
	 * ERROR_CODE_FAILED with null for a non-zero status or an HTTP failure.
	 */
	private static void postReqObject(Context context, final String url,
			JSONObject Jobject, final QCMovieCallback callback) {
		StringEntity entity = null;
		try {
			// A null body object leaves entity null, which is how the body-less endpoints send an
			// empty POST.
			if (Jobject != null) {
				entity = new StringEntity(Jobject.toString(), "UTF-8");
				Log.d(TAG, "postReq post:" + Jobject.toString());

			}

			HttpUtils.postEntityWithToken(context, url, entity,
					"application/json", new JsonHttpResponseHandler() {
						// Only a reply whose top level is a JSON object lands here; other reply
						// shapes go to inherited onSuccess overloads, so the callback is not
						// invoked for them.
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							try {
								// 打印返回的json对象信息
								Log.i(TAG, "onSuccess content:"
										+ response.toString());
								// A mapping failure is caught below and printed, and in that case
								// the callback is not called.
								RespInfo respInfo = JsonUtils.fromJsonObject(
										response, RespInfo.class);
								if (respInfo.getStatus() == ERROR_CODE_SUCCESS) {
									if (callback != null) {
										// The parsed reply is logged at error level on the success
										// path, but only when a callback is present.
										Log.e(TAG, respInfo.toString());
										callback.onResult(ERROR_CODE_SUCCESS,
												respInfo.getResult());
									}
								} else {
									if (callback != null) {
										callback.onResult(ERROR_CODE_FAILED,
												null);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							super.onSuccess(statusCode, headers, response);
						}

						@Override
						protected Object parseResponse(byte[] responseBody)
								throws JSONException {
							// The raw bytes are decoded as GB2312 only to build this log line with
							// the url. The unchanged bytes then go to the library parser, so a
							// decoding failure only skips the log.
							try {
								// 打印返回的json对象信息
								Log.d(TAG, url + " parseResponse :"
										+ new String(responseBody, "GB2312"));
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							return super.parseResponse(responseBody);
						}

						// Both failure overloads report ERROR_CODE_FAILED with null, whether or
						// not the error body was JSON.
						public void onFailure(int statusCode,
								Header[] headers, Throwable throwable,
								JSONObject errorResponse) {
							if (callback != null) {
								callback.onResult(ERROR_CODE_FAILED, null);
							}
							super.onFailure(statusCode, headers, throwable,
									errorResponse);

						}

						public void onFailure(int statusCode,
								Header[] headers, String responseString,
								Throwable throwable) {
							if (callback != null) {
								callback.onResult(ERROR_CODE_FAILED, null);
							}
							super.onFailure(statusCode, headers,
									responseString, throwable);

						}

					});

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as postReqObject, except the reply is mapped to RespInfoArray and the callback
	 * receives a JSONArray result.
	 */
	private static void postReqArray(Context context, final String url,
			JSONObject Jobject, final QCMovieCallbackArray callback) {
		StringEntity entity = null;
		try {
			if (Jobject != null) {
				entity = new StringEntity(Jobject.toString(), "UTF-8");
				Log.d(TAG, "postReq post:" + Jobject.toString());

			}
			HttpUtils.postEntityWithToken(context, url, entity,
					"application/json", new JsonHttpResponseHandler() {
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							try {
								// 打印返回的json对象信息
								Log.i(TAG, "onSuccess content:"
										+ response.toString());
								// If the reply does not map to RespInfoArray, the exception is
								// printed and no callback follows.
								RespInfoArray respInfo = JsonUtils
										.fromJsonObject(response,
												RespInfoArray.class);
								if (respInfo.getStatus() == ERROR_CODE_SUCCESS) {
									if (callback != null) {
										callback.onResult(ERROR_CODE_SUCCESS,
												respInfo.getResult());
									}
								} else {
									if (callback != null) {
										callback.onResult(ERROR_CODE_FAILED,
												null);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							super.onSuccess(statusCode, headers, response);
						}

						@Override
						protected Object parseResponse(byte[] responseBody)
								throws JSONException {
							// The log line here omits the url; parsing still uses the original
							// bytes.
							try {
								// 打印返回的json对象信息
								Log.d(TAG, "parseResponse :"
										+ new String(responseBody, "GB2312"));
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							return super.parseResponse(responseBody);
						}

						// Any HTTP failure reaches the caller as ERROR_CODE_FAILED with a null
						// array.
						public void onFailure(int statusCode,
								Header[] headers, Throwable throwable,
								JSONObject errorResponse) {
							if (callback != null) {
								callback.onResult(ERROR_CODE_FAILED, null);
							}
							super.onFailure(statusCode, headers, throwable,
									errorResponse);

						}

						public void onFailure(int statusCode,
								Header[] headers, String responseString,
								Throwable throwable) {
							if (callback != null) {
								callback.onResult(ERROR_CODE_FAILED, null);
							}
							super.onFailure(statusCode, headers,
									responseString, throwable);

						}

					});

		} catch (UnsupportedEncodingException e) {
			// Nothing is posted when the entity cannot be built, and the caller gets no callback.
			e.printStackTrace();
		}
	}

}
