/*
 * Converts between objects and JSON with a single shared Gson instance, including generic
 * container types built from class arguments.
 */
package com.lormevio.fund.lib_dependence.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JsonUtil {

    /**
     * One Gson instance is reused for every call.
     */
    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON 转对象；typeArguments 为泛型参数，如 toObject(json, ArrayList.class, ShareBean.class)。
     * 空串或 null 得到 null
     */
    public static <T> T toObject(String json, Class<T> clazz, Class<?>... typeArguments) {
        if (typeArguments == null || typeArguments.length == 0) {
            return GSON.fromJson(json, clazz);
        }
        // Passing type arguments builds a full parameterized type such as ArrayList<ShareBean>;
        // without it, Gson would deserialize the list elements as maps instead of ShareBean.
        return GSON.fromJson(json, TypeToken.getParameterized(clazz, typeArguments).getType());
    }
}
