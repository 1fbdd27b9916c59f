package app.parcel;

public final class IndexLookup {
    // Maps a zero-based index to its one-based value; defaults to 1
    public static int decodeIndex(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            if (value == 0) {
                throw null;
            }
            if (value - 1 == index) {
                return value;
            }
        }
        // Any index outside 0 to 5, including negatives, gets 1. For example, 2 gives 3 and 9
        // gives 1.
        return 1;
    }
}
