/*
 * Converts between app objects and org.json values in two ways. A shared Gson instance with custom
 * Date adapters converts whole objects through a JSON string, while reflection helpers fill fields
 * from a JSONObject or collect getter results into one. Most failures are caught, so callers get
 * null or a partly filled result instead of an exception.
 */
package com.obvanix.trailer.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final String TAG = "JsonUtils";

    public static final String KEY_STATUS = "status";
    public static final String KEY_REASON = "reason";
    public static final String KEY_RESULT = "result";

    private static final Gson gson = create();

    public static Gson create() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer())
                .setDateFormat(DateFormat.LONG);
        gsonBuilder.registerTypeAdapter(Date.class,
                new DateDeserializer()).setDateFormat(DateFormat.LONG);
       
        return gsonBuilder.create();
    }

    /**
     * Needs an accessible no-argument constructor and returns null without one. Only fields
     * declared on c itself are read, each from the key with the same name, and an absent key
     * leaves its field at the default.
     */
    public static <T> T fromJsonObject(JSONObject json, Class<T> c) throws JSONException {
        T reval = null;
        Field[] fields = c.getDeclaredFields();
        try {
            reval = c.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < fields.length; i++) {
            String fieldname = fields[i].getName();
            try {
                fields[i].setAccessible(true);
                if (json.has(fieldname)) {
                    if (fields[i].getType() == String.class) {
                        fields[i].set(reval, json.getString(fieldname));
                    } else if (fields[i].getType() == JSONObject.class) {
                        if (!json.isNull(fieldname)) {
                            fields[i].set(reval, json.getJSONObject(fieldname));
                        }
                    } else if(fields[i].getType() == JSONArray.class){
                        fields[i].set(reval, json.getJSONArray(fieldname));
                    } else {
                        // Every other field type is read with getInt, so 3.7 becomes 3; a field
                        // that can't take an int, such as a boolean, throws, the exception is
                        // caught, and the field keeps its default.
                        fields[i].set(reval, json.getInt(fieldname));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reval;
    }

    public static <T> T fromJson(JSONObject json, Class<T> c) {
        return gson.fromJson(json.toString(), c);
    }

    /**
     * Returns null when Gson's output isn't a JSON object, for example a List, which serializes to
     * an array.
     */
    public static JSONObject toJsonObject(Object object) {
        JSONObject ret = null;
        try {
            ret = new JSONObject(gson.toJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    /**
     * Handles only List input, and anything else, null included, yields null; elements are put as
     * they are, without conversion.
     */
    public static JSONArray toJsonArray(Object object) {
        JSONArray ret = null;
        if (object instanceof List<?>) {
        	Log.d(TAG,   "list");
        	ret = new JSONArray();
        	List<?> list = (List<?>) object;
        	for (int i = 0 ; i < list.size() ; i++){
        		Object obj = list.get(i);
        		ret.put(obj);
        	}
        }
        return ret;
    }

    /**
     * Reads only getters declared on the object's own class. Each name that starts with get, is
     * longer than three characters and takes no parameters becomes a key with get removed and the
     * next letter lowercased, so getMovieName gives movieName.
     */
    public static JSONObject toJsonObjectByGetters(Object object) {
        // 得到类对象
        Class<?> objectClass = object.getClass();
        /* 得到类中的所有属性集合 */
        Field[] fs = objectClass.getDeclaredFields();

        /* 获取方法 */
        Method[] ms = objectClass.getDeclaredMethods();// 得到所有方法
        Method m;
        String method;// 当前方法字符串
        String[] g = new String[ms.length];// 取得类get方法名
        for (int i = 0; i < g.length; i++) {
            // 得到该类所有方法
            m = ms[i];
            // 当前方法的字符串表示
            method = m.getName();
            g[i] = method;
        }

        /* 获取普通属性对应字段 */
        // get方法名切割
        String ts;// get方法名切割后字符串
        // 移除get，(is)拼接属性
        JSONObject jo = new JSONObject();
        for (int i = 0; i < g.length; i++) {// 轮循所有get方法
            if (!g[i].startsWith("get") || g[i].length() < 4 || ms[i].getParameterTypes().length > 0)
                continue;
            ts = g[i].substring(3);
            // 首字母小写处理
            ts = ts.substring(0, 1).toLowerCase() + ts.substring(1);
            try {
				// Only a declared return type of exactly List is expanded; ArrayList and other
				// list types take the plain branch.
				if (ms[i].getReturnType() == List.class) {
					JSONArray ar = toJsonArray(ms[i].invoke(object));
					// A null List, like a null Date below, is left out rather than written.
					if(ar != null)
						jo.put(ts,  ar);
				} else if (ms[i].getReturnType() == Date.class) {
					Date date = (Date) ms[i].invoke(object);
					if(date != null)
						jo.put(ts, date.getTime());
				}else{
					// org.json removes the key when the value is null, so null results are
					// omitted; invoke or put failures, such as from a private getter, are
					// swallowed and that key is skipped.
					jo.put(ts, ms[i].invoke(object));
				}
			} catch (IllegalArgumentException e) {

			}catch (JSONException e1) {
			
			}catch (IllegalAccessException e2) {
			}catch (InvocationTargetException e3) {
			}	
        }
        return jo;
    }
}
