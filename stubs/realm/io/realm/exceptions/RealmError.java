/*
 * Stand-in for Realm's io.realm.exceptions.RealmError (Realm is not usable on the JVM; see DESIGN.md section 2).
 */
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String message) {
        super(message);
    }
}
