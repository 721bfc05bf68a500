/*
 * Provides null-safe helpers for collections: an emptiness check that treats null as empty, and a
 * one-element list builder.
 */
package com.lormevio.fund.lib_dependence.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 单个元素包成列表；null 得到空列表
     */
    public static <T> List<T> toList(T item) {
        // A new ArrayList is returned every time, so callers may add to it.
        List<T> list = new ArrayList<>();
        if (item != null) {
            list.add(item);
        }
        return list;
    }
}
