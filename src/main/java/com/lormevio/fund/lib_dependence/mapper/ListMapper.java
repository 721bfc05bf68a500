/*
 * Lifts an element Mapper to lists, mapping each element in order into a new ArrayList; a null
 * list maps to null.
 */
package com.lormevio.fund.lib_dependence.mapper;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListMapper<F,T> implements Mapper<List<F>,List<T>> {

    private Mapper<F,T> mapper;

    public ListMapper(@NonNull Mapper<F,T> elementMapper) {
        mapper = elementMapper;
    }

    @Override
    public List<T> apply(List<F> list) {
        if (list == null){
            return null;
        }
        // An exception from any element is printed, and the whole result becomes null rather than
        // a partial list.
        try {
            List<T> result = new ArrayList<>();
            for (F vo : list) {
                result.add(mapper.apply(vo));
            }
             return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
