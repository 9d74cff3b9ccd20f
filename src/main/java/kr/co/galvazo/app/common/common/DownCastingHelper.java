/*
 * Copies field values from a parent object into a child object by reflection, matching fields by
 * name, and returns the child.
 */
package kr.co.galvazo.app.common.common;

import java.lang.reflect.Field;

public class DownCastingHelper<P, C> {

    public DownCastingHelper(P parent, C child) {
        this.parent = parent;
        this.child = child;
    }

    private P parent;
    private C child;

    /**
     * Walks only the fields declared on the parent's runtime class, not inherited ones. Each value
     * goes into the field of the same name declared on the child's direct superclass. A missing or
     * inaccessible field prints a stack trace and the loop moves on, so a partial copy can be
     * returned.
     */
    public C setDownCasting(){
        P parent = this.parent;
        C child = this.child;
        Field[] parentFields = parent.getClass().getDeclaredFields();
        for (Field parentField : parentFields) {
            try {
                parentField.setAccessible(true);
                Object result = parentField.get(parent);
                Field childField = this.child.getClass().getSuperclass().getDeclaredField(parentField.getName());
                childField.setAccessible(true);
                childField.set(child, result);
            } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return this.child;
    }
}
