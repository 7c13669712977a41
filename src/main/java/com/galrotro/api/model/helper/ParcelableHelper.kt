package com.galrotro.api.model.helper

import android.os.Parcel
import android.os.Parcelable

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.JvmStatic

object ParcelableHelper {
    /**
     * Caches each CREATOR by class name so the reflective lookup runs once per class. It is a
     * concurrent map because this singleton can be reached from several threads at once.
     */
    private val CREATOR_LOOKUP: MutableMap<String, Parcelable.Creator<*>> = ConcurrentHashMap<String, Parcelable.Creator<*>>()

    @JvmStatic
    fun marshall(parceable: Parcelable): ByteArray {
        val p = Parcel.obtain()
        parceable.writeToParcel(p, 0)
        // The bytes are taken before recycle(), which returns the parcel to the pool for reuse.
        val result = p.marshall()
        p.recycle()
        return result
    }

    @JvmStatic
    fun <T> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        val p = Parcel.obtain()
        p.unmarshall(bytes, 0, bytes.size)
        // unmarshall() leaves the position at the end of the data. Rewinding lets the creator read
        // from the first byte.
        p.setDataPosition(0)
        val result = creator.createFromParcel(p)
        p.recycle()
        return result
    }

    /**
     * Write a heterogeneous List, recording each element's class name so it can be recreated
     */
    @JvmStatic
    fun <T : Parcelable?> writePolymorphicList(dest: Parcel, data: List<T?>?) {
        // Wire format: -1 for a null list, otherwise the size, then for each element either 0 for
        // null, or 1 followed by the class name and the element's own fields. For example, [a,
        // null] writes 2, 1, a's class name, a's fields, 0.
        if (data == null) {
            dest.writeInt(-1)
            return
        }

        dest.writeInt(data.size)
        for (parcelable in data) {
            //mark a null list element
            if (parcelable == null) {
                dest.writeInt(0)
                continue
            }

            //note that there is a parcelable element
            dest.writeInt(1)

            //write object instance type
            val clazz: Class<out T?> = parcelable.javaClass
            val className = clazz.name
            dest.writeString(className)

            //write object to parcel
            parcelable.writeToParcel(dest, 0)
        }
    }

    /**
     * Create a heterogeneous ArrayList from a Parcel written by writePolymorphicList()
     */
    @JvmStatic
    fun <T : Parcelable?> createPolymorphicList(src: Parcel): ArrayList<T?>? {
        //read the list size or return null if list is null
        val size = src.readInt()
        if (size < 0) {
            return null
        }
        val nodeList = ArrayList<T?>(size)

        //read each element, looking up its CREATOR by class name
        var count = size
        while (count > 0) {
            val hasData = src.readInt()

            if (hasData != 0) {
                val className = src.readString()
                val creator = creatorForClassName<T?>(className)
                if (creator == null) {
                    // An unknown class name aborts the whole read, because the rest of the element
                    // cannot be skipped without knowing its layout.
                    throw IllegalStateException("Unable to find CREATOR for class name: $className")
                }
                nodeList.add(creator.createFromParcel(src))
            } else {
                nodeList.add(null)
            }
            count--
        }
        return nodeList
    }

    private fun <T : Parcelable?> creatorForClassName(className: String?): Parcelable.Creator<T?>? {
        if (className == null) return null

        // Lookup failures are printed and turned into null, so the caller reports the error with
        // the class name.
        return (CREATOR_LOOKUP[className] as Parcelable.Creator<T?>?) ?: try {
            val clazz = Class.forName(className)
            val field = clazz.getField("CREATOR")
            field.setAccessible(true)
            val creator = field.get(null) as Parcelable.Creator<T?>
            CREATOR_LOOKUP[className] = creator
            creator
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }
    }
}
