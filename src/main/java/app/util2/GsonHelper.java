/*
 * Converts between objects and JSON and parses JSON arrays into typed lists. toJson and fromJson
 * use the shared static Gson. fromJsonList parses the whole string into a tree, rejects trailing
 * content, then converts each array element to the requested class with its own Gson.
 */
package app.util2;

import app.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class GsonHelper {
	/**
	 * This field is public and mutable. If it is set to null, toJson and fromJson return null
	 * instead of converting.
	 */
	public static Gson gson = null;
	static {
		if (gson == null) {
			gson = new Gson();
		}
	}


	public static String toJson(Object bean) {
		String result = null;
		if (gson != null) {
			result = gson.toJson(bean);
		}

		return result;
	}


	public static <T> T fromJson(String json, Class<T> clazz) {
		Object object = null;
		if (gson != null) {
			object = gson.fromJson(json, clazz);
		}

		return (T)object;
	}


	/**
	 * Malformed input or extra content after the first value throws JsonSyntaxException. A root
	 * that is not an array, such as "{}" or "5", makes getAsJsonArray throw IllegalStateException.
	 * "[]" returns an empty list.
	 */
	public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
		Gson gson = new Gson();
		List<T> dataList = new ArrayList<>();

		StringReader stringReader = new StringReader(json);
		JsonElement root;
		try {
			JsonReader reader = new JsonReader(stringReader);
			root = JsonParser.parseReader(reader);
			// the whole input must be one element
			if (!(root instanceof JsonNull) && reader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonSyntaxException("Did not consume the entire document.");
			}
		} catch (MalformedJsonException e) {
			throw new JsonSyntaxException(e);
		} catch (IOException e) {
			throw new JsonIOException(e);
		} catch (NumberFormatException e2) {
			throw new JsonSyntaxException(e2);
		}

		for (JsonElement element : root.getAsJsonArray()) {
			Object obj = null;
			if (element != null) {
				obj = gson.fromJson(element, clazz);
			}

			// Each converted element goes through the class returned by AppUtils.toWrapperClass
			// before it is added. A cast failure there throws ClassCastException and stops the
			// whole list.
			Object cast = AppUtils.toWrapperClass(clazz).cast(obj);
			dataList.add((T)cast);
		}

		return dataList;
	}
}
