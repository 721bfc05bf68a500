/*
 * Copies annotated fields of an object into a Bundle and back by reflection. Both methods walk the
 * same class chain, from the runtime class up to but not including Object, and build each key from
 * the declaring class name plus the field name. Save and restore therefore only line up when they
 * see the same class layout. Values are stored either as Parcelables or as Gson JSON strings, and
 * JSON is read back using the field's generic type.
 */
package com.lormevio.fund.lib_dependence.base.state;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Field;

/**
 * 保存/恢复 {@link InstanceState}、{@link InstanceStateGson} 标注的变量。
 * Parcelable 值原样放入 Bundle，其它值（包括 String）以 JSON 字符串保存。
 */
public class InstanceStateManager {

    private static final Gson GSON = new Gson();

    public static void saveInstanceState(Object target, Bundle outState) {
        if (target == null || outState == null) {
            return;
        }
        // Walking superclasses picks up annotated fields declared in parents, which
        // getDeclaredFields on the runtime class alone would miss.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isAnnotated(field)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(target);
                    String key = key(field);
                    // Removing the key on null makes restore skip the field, so it keeps its
                    // current value instead of taking stale data.
                    if (value == null) {
                        outState.remove(key);
                    } else if (value instanceof Parcelable && !field.isAnnotationPresent(InstanceStateGson.class)) {
                        outState.putParcelable(key, (Parcelable) value);
                    } else {
                        outState.putString(key, GSON.toJson(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void restoreInstanceState(Object target, Bundle savedInstanceState) {
        if (target == null || savedInstanceState == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = key(field);
                if (!isAnnotated(field) || !savedInstanceState.containsKey(key)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = savedInstanceState.get(key);
                    // Any String found is parsed as JSON, so a String field saved as "\"abc\""
                    // comes back as abc; passing the generic type lets Gson rebuild types such as
                    // List of a bean.
                    if (value instanceof String) {
                        value = GSON.fromJson((String) value, field.getGenericType());
                    }
                    field.set(target, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isAnnotated(Field field) {
        return field.isAnnotationPresent(InstanceState.class) || field.isAnnotationPresent(InstanceStateGson.class);
    }

    private static String key(Field field) {
        // For example, field count of class com.a.B gets the key com.a.B#count; the class prefix
        // keeps same-named fields in a parent and a child apart.
        return field.getDeclaringClass().getName() + "#" + field.getName();
    }
}
