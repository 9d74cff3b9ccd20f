/*
 * Stand-in for Realm's io.realm.Sort (Realm is not usable on the JVM; see DESIGN.md section 2).
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
