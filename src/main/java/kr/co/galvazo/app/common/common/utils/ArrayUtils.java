package kr.co.galvazo.app.common.common.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.ArrayUtils.java
 *
 * 설명:
 *   - 컬렉션 관련 유틸 (Set 생성, 값 존재 여부, 조건 삭제)
 * </pre>
 */
public class ArrayUtils {

    /**
     * 조건 비교 함수
     *
     * @param <T> 항목 타입
     */
    public interface EqFunc<T> {
        /**
         * @param item 비교할 항목
         * @return 조건에 맞으면 true
         */
        boolean eq(T item);
    }

    /**
     * 주어진 값들로 Set을 만든다. (입력 순서 유지)
     *
     * @param values 값 목록
     * @return 값들을 담은 Set
     */
    @SafeVarargs
    public static <T> Set<T> newSet(T... values) {
        Set<T> set = new LinkedHashSet<>();
        if (values != null) {
            for (T value : values) set.add(value);
        }
        return set;
    }

    /**
     * @param values 컬렉션
     * @return 값이 하나 이상 있으면 true
     */
    public static boolean hasValue(Collection<?> values) {
        return values != null && !values.isEmpty();
    }

    /**
     * @param values 확인할 값들
     * @param targets 찾을 값들
     * @return values 중 targets에 포함된 값이 하나라도 있으면 true
     */
    public static <T> boolean hasValue(Set<T> values, Set<T> targets) {
        if (!hasValue(values) || !hasValue(targets)) return false;
        for (T value : values) {
            if (targets.contains(value)) return true;
        }
        return false;
    }

    /**
     * 조건에 맞는 항목을 모두 삭제한다. (모든 항목에 대해 eq가 호출된다)
     *
     * @param list 목록
     * @param func 조건 함수
     */
    public static <T> void removeIf(List<T> list, EqFunc<T> func) {
        if (list == null || func == null) return;
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            if (func.eq(it.next())) it.remove();
        }
    }
}
