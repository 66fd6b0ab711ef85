/*
 * Static helpers for null-tolerant equality, argument checks and three-way comparison.
 */
package app.util;

import g5.c_2;

import java.util.Objects;

public final class ObjectUtils {
    static final c_2<Object, Object> NO_OP = new NoOpFunction();


    public static boolean objectsEqual(Object a, Object b) {
        // True when both are null or the same object; otherwise a null a gives false, and equals
        // decides.
        return a == b || (a != null && a.equals(b));
    }


    public static <T>  T requireNonNullWithMessage(T arg, String errorMessage) {
        Objects.requireNonNull(arg, errorMessage);
        return arg;
    }

    public static int checkPositive(int i, String name) {
        if (i <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + i);
        }
        return i;
    }

    public static int compareInt(int x, int y) {
        // Comparing rather than subtracting keeps the sign correct at the extremes: (MIN_VALUE, 1)
        // gives -1, while MIN_VALUE - 1 would wrap to MAX_VALUE.
        return x < y ? -1 : (x > y ? 1 : 0);
    }

    public static int compareLong(long x, long y) {
        return x < y ? -1 : (x > y ? 1 : 0);
    }

    static final class NoOpFunction implements c_2<Object, Object> {
    }
}
