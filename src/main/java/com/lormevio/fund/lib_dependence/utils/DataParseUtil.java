/*
 * Both methods copy varargs or array elements into a new, growable ArrayList, unlike the
 * fixed-size list that Arrays.asList returns.
 */
package com.lormevio.fund.lib_dependence.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataParseUtil {
    @SafeVarargs
    public static <T> List<T> parseData(T... elements){
        List<T> tList = new ArrayList<>();
        Collections.addAll(tList, elements);
        return tList;
    }

    public static <T> List<T> parseArr(T[] elements){
        List<T> tList = new ArrayList<>();
        Collections.addAll(tList, elements);
        return tList;
    }
}
