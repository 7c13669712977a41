/*
 * Flattens string maps, maps with Parcelable values, nested string maps and lists of mixed
 * Parcelable subclasses into an Android Parcel, and rebuilds them. Each map is stored as a key
 * list followed by a value list, and the parcel holds no tags, so each read method must be called
 * at the same parcel position and in the same order as its write method. Polymorphic lists store
 * each element's class name, which the reader uses to find that class's CREATOR by reflection and
 * cache it in a shared map.
 */
package com.galrotro.api.helper;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A helper class for Parcelable operations
 */
public final class ParcelableHelper {

	private ParcelableHelper() {
	}

	/**
	 * Keys and values are paired by position, so keys [a, b] with values [1, 2] give {a=1, b=2}.
	 */
	public static Map<String, String> readStringMap(Parcel in){
		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();
		in.readStringList(keys);
		in.readStringList(values);
		final int len = keys.size();
		int i = 0;
		HashMap<String, String> map = new HashMap<String, String>(len);
		for (String key: keys){
			map.put(key, values.get(i++));
		}
		return map;
	}

	public static void writeStringMap(Parcel dest, Map<String, String> map){
		// A null map still writes two lists, keeping the two-list layout that readStringMap
		// consumes.
		if (map == null){
			dest.writeStringList(null);
			dest.writeStringList(null);
			return;
		}
		Set<String> keys = map.keySet();
		Collection<String> values = map.values();
		// Separate copies of keySet and values line up only because both views of the same
		// unchanged map iterate in the same order.
		dest.writeStringList(new ArrayList<String>(keys));
		dest.writeStringList(new ArrayList<String>(values));
	}
	
	/**
	 * Uses the same layout as writeStringMap, but the values go through writeTypedList, so the
	 * reader must pass the CREATOR for the value type.
	 */
	public static <V extends Parcelable> void writeTypedMap(Parcel dest, Map<String, V> map){
		if (map == null){
			dest.writeStringList(null);
			dest.writeTypedList(null);
			return;
		}
		Set<String> keys = map.keySet();
		Collection<V> values = map.values();
		dest.writeStringList(new ArrayList<String>(keys));
		dest.writeTypedList(new ArrayList<V>(values));
	}
	
	public static <V extends Parcelable> Map<String, V> readTypedMap (Parcel in, Creator<V> creator){
		ArrayList<String> keys = new ArrayList<String>();
		in.readStringList(keys);
		// Every value is rebuilt with the single creator passed in, whatever concrete class wrote
		// it.
		ArrayList<V> values = in.createTypedArrayList(creator);
		final int len = keys.size();
		int i = 0;
		HashMap<String, V> map = new HashMap<String, V>(len);
		for (String key: keys){
			map.put(key, values.get(i++));
		}
		return map;
	}
	
	/**
	 * Reads the outer key list, then one inner key list and one value list per outer key, in the
	 * order writeMapMap wrote them.
	 */
	public static Map<String, Map<String,String>> readMapMap(Parcel in){
		ArrayList<String> seatviewsKeys = new ArrayList<String>();
		in.readStringList(seatviewsKeys);
		Map<String, Map<String,String>> seatviews = new HashMap<String, Map<String,String>>(seatviewsKeys.size());
		
		for (String key: seatviewsKeys){
			ArrayList<String> keys = new ArrayList<String>();
			ArrayList<String> values = new ArrayList<String>();
			in.readStringList(keys);
			in.readStringList(values);
			final int len = keys.size();
			int i = 0;
			Map<String, String> map = new HashMap<String, String>(len);
			for (String mapkey: keys){
				map.put(mapkey, values.get(i++));
			}
			seatviews.put(key, map);
		}
		return seatviews;
	}
	
	public static void writeMapMap(Parcel dest, Map<String, Map<String,String>> map){
		Set<String> seatviewsKeys = map.keySet();
		dest.writeStringList(new ArrayList<String>(seatviewsKeys));
		
		// entrySet walks the map in the same order as the keySet written above, so the n-th inner
		// pair belongs to the n-th outer key.
		for (Entry<String, Map<String,String>> entry: map.entrySet()){
			Map<String,String> m = entry.getValue();
			Set<String> keys = m.keySet();
			Collection<String> values = m.values();
			dest.writeStringList(new ArrayList<String>(keys));
			dest.writeStringList(new ArrayList<String>(values));
		}
	}

	/**
	 * Writes a count (-1 for a null list), then for each element either the flag 1, its class name
	 * and its own data, or the flag 0 for null. For example, [a, null] writes 2, 1, a's class
	 * name, a's data, 0.
	 */
	public static <T extends Parcelable> void writePolymorphicList(Parcel dest, List<T> data) {
		if (data == null) {
			dest.writeInt(-1);
			return;
		}
		final int n = data.size();
		dest.writeInt(n);
		for (int i = 0; i < n; ++i) {
			T t = data.get(i);
			if (t != null) {
				dest.writeInt(1);
				String className = t.getClass().getName();
				dest.writeString(className);
				t.writeToParcel(dest, 0);
			} else {
				dest.writeInt(0);
			}
		}
	}

	public static <T extends Parcelable> ArrayList<T> createPolymorphicList(Parcel src) {
		int n = src.readInt();
		ArrayList<T> l = null;
		// A negative count means a null list was written, so null is returned.
		if (n < 0) {
			// no-op
		} else {
			l = new ArrayList<T>(n);
			while (n > 0) {
				if (src.readInt() != 0) {
					String className = src.readString();
					Creator<T> creator = creatorForClassName(className);
					if (creator != null) {
						l.add(creator.createFromParcel(src));
					} else {
						throw new RuntimeException("Unable to find CREATOR for class name: " + className);
					}
				} else {
					l.add(null);
				}
				--n;
			}
		}
		return l;
	}

	/**
	 * Caches each CREATOR by its class name, and is shared by all threads that read lists.
	 */
	private static final Map<String, Creator<?>> CREATOR_LOOKUP = new ConcurrentHashMap<String, Creator<?>>();
	private static <T extends Parcelable> Creator<T> creatorForClassName(String className) {
		Creator<T> creator = (Creator<T>) CREATOR_LOOKUP.get(className);
		if (creator == null) {
			try {
				// getField finds only public fields. An unknown class or a missing or unreadable
				// CREATOR field prints the stack trace and returns null, and createPolymorphicList
				// then throws.
				Field f = Class.forName(className).getField("CREATOR");
				f.setAccessible(true);
				Creator<T> newCreator = (Creator<T>) f.get(null);
				CREATOR_LOOKUP.put(className, newCreator);
				creator = newCreator;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				creator = null;
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
				creator = null;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				creator = null;
			}
		}
		return creator;
	}
}
