/*
 * Stand-in for Realm's io.realm.RealmConfiguration (Realm is not usable on the JVM; see DESIGN.md section 2).
 * A configuration is just the Realm's name: the in-memory stand-in keeps one store per name.
 */
package io.realm;

public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        /** An in-memory store has no schema to migrate: nothing to do. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /**
         * Keeps only the name; Realm also stores directory and schema.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
