/*
 * Immutable pair of two values of any types, with value-based equality. equals and hashCode treat
 * a null component as equal only to null, and create lets the compiler infer the type arguments.
 */
package com.galrotro.java.util;

public class Tuple2<A, B> {
    public final A first;
    public final B second;

    public Tuple2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Tuple2<A, B> create(A first, B second) {
        return new Tuple2<>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tuple2)) return false;

        Tuple2<?, ?> tuple2 = (Tuple2) o;

        // A null first matches only a null first; otherwise the components' own equals decides.
        if (first != null ? !first.equals(tuple2.first) : tuple2.first != null) return false;
        return second != null ? second.equals(tuple2.second) : tuple2.second == null;
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        // Combines the component hashes as 31 * h(first) + h(second), using 0 for null;
        // Tuple2.create(1, 2) hashes to 31 * 1 + 2 = 33.
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Tuple2{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
