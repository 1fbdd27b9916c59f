package app.common;

import java.util.Arrays;

public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * Index of the smallest element greater than value in a sorted array; with inclusive, an
     * element equal to value counts too (the last of equal ones). Without stayInBounds the result
     * is array.length when there is none; with it, the result is capped at the last index.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (++index < array.length && array[index] == value) {
                // Steps past every element equal to value.
            }
            if (inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }
}
