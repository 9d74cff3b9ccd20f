/*
 * Stand-in for Realm's io.realm.RealmResults (Realm is not usable on the JVM; see DESIGN.md section 2):
 * a snapshot of the query's objects (not live). Sorting reads the field through the model's
 * realmGet$<field>() accessor, or the field itself; nulls come first in ascending order.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(0);
    }

    public E first(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(0);
    }

    public RealmResults<E> sort(final String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        Comparator<E> comparator = new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E o1, E o2) {
                Comparable v1 = (Comparable) value(o1, fieldName);
                Comparable v2 = (Comparable) value(o2, fieldName);
                if (v1 == null || v2 == null) {
                    return v1 == null ? (v2 == null ? 0 : -1) : 1;
                }
                return v1.compareTo(v2);
            }
        };
        // An unknown field is only found while comparing, so with fewer than two items it passes;
        // Realm rejects it even then.
        Collections.sort(sorted, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(comparator) : comparator);
        return new RealmResults<>(sorted);
    }

    private static Object value(Object object, String fieldName) {
        try {
            Method getter = object.getClass().getMethod("realmGet$" + fieldName);
            return getter.invoke(object);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    return field.get(object);
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                } catch (IllegalAccessException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
