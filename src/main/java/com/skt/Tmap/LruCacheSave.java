/*
 * A size-bounded cache that evicts the least recently accessed entries once the total size exceeds
 * the limit given to the constructor. mSize is the sum of cacheSizeValue over stored entries; by
 * default each entry counts as 1, so it counts entries. Subclasses can override createCache to
 * fill misses, cacheSizeValue to weight entries, and entryRemovCache to be told of removals. Map
 * and counter updates lock on this, while those hooks run outside the lock.
 */
package com.skt.Tmap;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LruCacheSave<Key, Value> {
	private final LinkedHashMap<Key, Value> mHashMap;

	private int mSize;
	private int mMaxSize;

	private int mPutCount;
	private int mCreateCount;
	private int mEvictionCount;
	private int mHitCount;
	private int mMissCount;

	public LruCacheSave(int maxSize) {

		if (maxSize <= 0) {
			throw new IllegalArgumentException("maxSize <= 0");
		}

		this.mMaxSize = maxSize;
		// True makes get and put move an entry to the end, so iteration runs from least to most
		// recently used, and eviction takes the first entry.
		this.mHashMap = new LinkedHashMap<Key, Value>(0, 0.75f, true);
	}

	public final Value getCache(Key key) {
		if (key == null) {
			throw new NullPointerException("key == null");
		}

		Value mValue;
		Value createChace;
		synchronized (this) {
			mValue = mHashMap.get(key);
			if (mValue != null) {
				mHitCount++;
				return mValue;
			}

			mMissCount++;
		}

		// createCache runs unlocked, so another thread may store this key in the meantime; that
		// case is handled below.
		createChace = createCache(key);
		if (createChace == null) {
			return null;
		}

		Value mPreviousValue;
		synchronized (this) {
			mCreateCount++;
			mPreviousValue = mHashMap.put(key, createChace);

			// A value stored concurrently wins: it is put back and the created value is dropped,
			// leaving mSize unchanged.
			if (mPreviousValue != null) {
				mHashMap.put(key, mPreviousValue);
			} else {
				mSize += safeSizeOfCache(key, createChace);
			}
		}

		if (mPreviousValue != null) {
			entryRemovCache(false, key, createChace, mPreviousValue);
			return mPreviousValue;
		} else {
			trimToSizeCache(mMaxSize);
			return createChace;
		}
	}

	public final Value putCache(Key key, Value value) {
		if (key == null || value == null) {
			throw new NullPointerException("key == null || value == null");
		}

		Value previous;
		synchronized (this) {
			mPutCount++;
			// The new size is added and the replaced entry's size subtracted, so replacing a key
			// at default size gives +1 then -1, net 0.
			mSize += safeSizeOfCache(key, value);
			previous = mHashMap.put(key, value);
			if (previous != null) {
				mSize -= safeSizeOfCache(key, previous);
			}
		}

		if (previous != null) {
			entryRemovCache(false, key, previous, value);
		}

		trimToSizeCache(mMaxSize);
		return previous;
	}

	public void trimToSizeCache(int maxSize) {
		while (true) {
			Key key;
			Value value;
			synchronized (this) {
				// Catches cacheSizeValue giving different sizes for the same entry over time.
				if (mSize < 0 || (mHashMap.isEmpty() && mSize != 0)) {
					throw new IllegalStateException(getClass().getName()
							+ ".sizeOf() is reporting inconsistent results!");
				}

				// With maxSize 2 and three entries of size 1, one pass removes the head entry,
				// then mSize is 2 and the loop stops.
				if (mSize <= maxSize || mHashMap.isEmpty()) {
					break;
				}

				Map.Entry<Key, Value> toEvict = mHashMap.entrySet().iterator()
						.next();
				key = toEvict.getKey();
				value = toEvict.getValue();
				mHashMap.remove(key);
				mSize -= safeSizeOfCache(key, value);
				mEvictionCount++;
			}

			// Called outside the lock, with evicted true and no replacement value.
			entryRemovCache(true, key, value, null);
		}
	}

	public final Value remove(Key key) {
		if (key == null) {
			throw new NullPointerException("key == null");
		}

		Value mPrevicousValue;
		synchronized (this) {
			mPrevicousValue = mHashMap.remove(key);
			if (mPrevicousValue != null) {
				mSize -= safeSizeOfCache(key, mPrevicousValue);
			}
		}

		if (mPrevicousValue != null) {
			entryRemovCache(false, key, mPrevicousValue, null);
		}

		return mPrevicousValue;
	}

	protected void entryRemovCache(boolean evicted, Key key, Value value,
			Value mPreviousvalue) {
	}

	protected Value createCache(Key key) {
		return null;
	}

	private int safeSizeOfCache(Key key, Value value) {
		int seletedValue = cacheSizeValue(key, value);

		// Rejecting negative sizes keeps mSize from being lowered by a single entry.
		if (seletedValue < 0) {
			throw new IllegalStateException("Negative size: " + key + "="
					+ value);
		}

		return seletedValue;
	}

	protected int cacheSizeValue(Key key, Value value) {
		return 1;
	}

	public final void allEvict() {
		// A limit of -1 is below any valid mSize, so entries are removed until the map is empty.
		trimToSizeCache(-1);
	}

	public final synchronized int getEvictionCount() {
		return mEvictionCount;
	}

	public final synchronized int getSize() {
		return mSize;
	}

	public final synchronized int getMissCount() {
		return mMissCount;
	}

	public final synchronized int getHitCount() {
		return mHitCount;
	}

	public final synchronized int getPutCount() {
		return mPutCount;
	}

	public final synchronized int getCreateCount() {
		return mCreateCount;
	}

	public final synchronized int getMaxSize() {
		return mMaxSize;
	}

	public final synchronized Map<Key, Value> linkedHashMap() {
		// Returns a copy, so callers can iterate without holding the lock or changing access
		// order.
		return new LinkedHashMap<Key, Value>(mHashMap);
	}

	@Override
	public final synchronized String toString() {
		int accesses = mHitCount + mMissCount;
		// Integer division truncates, so 2 hits and 1 miss give 66.
		int hitPercent = accesses != 0 ? (100 * mHitCount / accesses) : 0;
		return String.format(Locale.US,
				"LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
				mMaxSize, mHitCount, mMissCount, hitPercent);
	}
}
