/*
 * Groups three values in final fields and compares them by value. equals and hashCode look at
 * first, second and third in turn, with nulls handled, so equal triples can key a hash map.
 */
package com.galrotro.java.util;

public class Tuple3<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Tuple3(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Lets the compiler infer A, B and C from the arguments.
     */
    public static <A, B, C> Tuple3<A, B, C> create(A first, B second, C third) {
        return new Tuple3<>(first, second, third);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Type arguments are erased, so any Tuple3 with equal fields matches.
        if (!(o instanceof Tuple3)) return false;

        Tuple3<?, ?, ?> tuple3 = (Tuple3) o;

        if (first != null ? !first.equals(tuple3.first) : tuple3.first != null) return false;
        if (second != null ? !second.equals(tuple3.second) : tuple3.second != null) return false;
        return third != null ? third.equals(tuple3.third) : tuple3.third == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so (null, null, null) hashes to 0.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Tuple3{" +
                "first=" + first +
                ", second=" + second +
                ", third=" + third +
                '}';
    }
}
