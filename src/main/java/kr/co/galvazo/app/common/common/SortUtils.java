/*
 * Holds a comparator that treats every pair of elements as equal.
 */
package kr.co.galvazo.app.common.common;

import java.util.Comparator;

public class SortUtils<T> {

    /**
     * Always returns 0, so a stable sort such as Collections.sort leaves the order unchanged.
     */
    public Comparator<T> stringSorter = new Comparator<T>() {
        @Override
        public int compare(T o1, T o2) {
            return 0;
        }
    };

}
