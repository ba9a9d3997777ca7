/*
 * Copies a list of beans into new instances of a target class, matching properties by name.
 */
package com.eltavel.outpatient.api.util;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class BeanUtil {

    /**
     * 复制集合，同名属性拷贝到新建的目标对象中
     */
    public static <T> List<T> copyList(List<?> source, Class<T> clazz) {
        List<T> target = new ArrayList<>();
        for (Object item : source) {
            // The target class needs a constructor BeanUtils can call. An empty source yields an
            // empty list, and a null source throws NullPointerException in the loop.
            T copy = BeanUtils.instantiateClass(clazz);
            BeanUtils.copyProperties(item, copy);
            target.add(copy);
        }
        return target;
    }
}
