package com.obvanix.trailer.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * The mirror of DateDeserializer: a date is written as its epoch milliseconds.
 */
public class DateSerializer implements JsonSerializer<Date> {
	public JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(date.getTime());
	}
}
