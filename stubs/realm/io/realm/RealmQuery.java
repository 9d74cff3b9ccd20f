/*
 * Stand-in for Realm's io.realm.RealmQuery (Realm is not usable on the JVM; see DESIGN.md section 2):
 * every object of the class, optionally sorted by one field.
 */
package io.realm;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        // Not live, unlike Realm's findAll results.
        return new RealmResults<>(realm.snapshot(clazz));
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }
}
