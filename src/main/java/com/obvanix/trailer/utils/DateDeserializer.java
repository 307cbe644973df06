/*
 * Gson adapter that turns a JSON number of epoch milliseconds into a Date; a string primitive
 * holding digits also parses through getAsLong.
 */
package com.obvanix.trailer.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer<Date> {
	public Date deserialize(JsonElement json, Type typeof, JsonDeserializationContext context) {
	// 原始Millisecond
	long millisecond = json.getAsJsonPrimitive().getAsLong();
	return new Date(millisecond);
 	}
}
