/*
 * decodeIndex maps 2 to 3 and 5 to 6, and maps both 9 and -1 to the fallback 1.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IndexLookupTest {

    @Test
    public void indexMapsToItsOneBasedValueAndOutOfRangeToOne() {
        assertEquals(3, IndexLookup.decodeIndex(2));
        assertEquals(6, IndexLookup.decodeIndex(5));
        assertEquals(1, IndexLookup.decodeIndex(9));
        assertEquals(1, IndexLookup.decodeIndex(-1));
    }
}
