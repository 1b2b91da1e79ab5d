package app.util2;

import app.util.AppUtils;
import b.m.b.z;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class GsonHelper {
	public static b.m.b.k gson = null;
	static {
		// The static block always assigns gson, so the null checks below only matter if the public
		// field is later set to null. In that case toJson and fromJson return null.
		if (gson == null) {
			gson = new b.m.b.k();
		}
	}


	public static String toJson(Object bean) {
		String result = null;
		if (gson != null) {
			result = gson.g(bean);
		}

		return result;
	}


	public static <T> T fromJson(String json, Class<T> clazz) {
		Object object = null;
		if (gson != null) {
			object = gson.c(json, clazz);
		}

		return (T)object;
	}


	public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
		// Uses its own new instance, not the shared field.
		b.m.b.k gson = new b.m.b.k();
		List<T> dataList = new ArrayList<>();

		StringReader stringReader = new StringReader(json);
		b.m.b.q root;
		try {
			b.m.b.h0.a reader = new b.m.b.h0.a(stringReader);
			root = b.m.b.v.a(reader);
			// the whole input must be one element
			if (!(root instanceof b.m.b.s) && reader.v() != b.m.b.h0.b_2.END_DOCUMENT) {
				throw new z("Did not consume the entire document.");
			}
		} catch (b.m.b.h0.d_2 e) {
			throw new z(e);
		} catch (IOException e) {
			throw new b.m.b.r(e);
		} catch (NumberFormatException e2) {
			throw new z(e2);
		}

		// A null element becomes a null entry, because casting null yields null. The result
		// therefore has one entry per element.
		for (b.m.b.q element : root.a()) {
			Object obj = null;
			if (element != null) {
				obj = gson.b(new b.m.b.f0.z.e_2(element), clazz);
			}

			Object cast = AppUtils.toWrapperClass(clazz).cast(obj);
			dataList.add((T)cast);
		}

		return dataList;
	}
}
