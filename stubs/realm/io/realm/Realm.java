/*
 * Stand-in for Realm's io.realm.Realm (the embedded database; served only as 10.x, whose API lacks what the
 * code calls and whose native core does not load on the JVM; see DESIGN.md section 2).
 * In memory: one store per Realm file (the files directory given to Realm.init plus the configuration's
 * name), holding the objects made by createObject until deleteFromRealm. Writes only inside
 * executeTransaction, one writer at a time; a transaction that throws takes back its creations and deletions.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static File directory;
    private static final Map<String, Realm> REALMS = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();
    private Thread transactionThread;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        directory = context.getFilesDir();
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    /**
     * Every thread gets the same instance for a file. In Realm, an instance belongs to the thread
     * that opened it and throws when it is used from another thread.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        if (directory == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String path = new File(directory, configuration.getName()).getPath();
        Realm realm = REALMS.get(path);
        if (realm == null) {
            realm = new Realm();
            REALMS.put(path, realm);
        }
        return realm;
    }

    private synchronized boolean isInTransaction() {
        return transactionThread == Thread.currentThread();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        synchronized (this) {
            if (isInTransaction()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            Map<Class<?>, List<RealmObject>> before = copyObjects();
            transactionThread = Thread.currentThread();
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                rollback(before);
                throw e;
            } finally {
                transactionThread = null;
            }
        }
    }

    public synchronized <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object;
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            // The result is a plain instance of the model class, not a managed proxy. Its setters
            // therefore work outside a transaction too. Realm throws when a managed object is
            // changed outside a write transaction.
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
        object.realm = this;
        list(clazz).add(object);
        return object;
    }

    /** Nothing to release: the in-memory store is shared by every caller of its file and outlives them. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** The objects of a class now in this Realm, in creation order. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
        return new ArrayList<>((List<E>) list(clazz));
    }

    synchronized void delete(RealmObject object) {
        checkInTransaction();
        List<RealmObject> list = list(object.getClass());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                break;
            }
        }
        object.realm = null;
    }

    private List<RealmObject> list(Class<?> clazz) {
        List<RealmObject> list = objects.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(clazz, list);
        }
        return list;
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private Map<Class<?>, List<RealmObject>> copyObjects() {
        Map<Class<?>, List<RealmObject>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : objects.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    private void rollback(Map<Class<?>, List<RealmObject>> before) {
        Map<RealmObject, Boolean> kept = new IdentityHashMap<>();
        for (List<RealmObject> list : before.values()) {
            for (RealmObject object : list) {
                kept.put(object, Boolean.TRUE);
                object.realm = this;
            }
        }
        for (List<RealmObject> list : objects.values()) {
            for (RealmObject object : list) {
                if (!kept.containsKey(object)) {
                    object.realm = null;
                }
            }
        }
        objects.clear();
        objects.putAll(before);
    }
}
