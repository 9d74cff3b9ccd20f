/*
 * Stand-in for Realm's io.realm.RealmObject (Realm is not usable on the JVM; see DESIGN.md section 2).
 * A managed object is a plain instance made by Realm.createObject and remembered by its Realm.
 */
package io.realm;

public abstract class RealmObject {
    /** The Realm that manages this object (null: unmanaged or deleted). */
    transient Realm realm;

    /** Deletes this object from its Realm; only inside a write transaction. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.delete(this);
    }
}
