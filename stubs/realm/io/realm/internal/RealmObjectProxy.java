/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm is not usable on the JVM; see DESIGN.md
 * section 2). The in-memory stand-in makes no proxy classes, so no model is ever an instance of this;
 * the Realm models only test for it in their constructors.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
