/*
 * Checks that FilteringParser runs the wrapped parser and, when stream keys are given, narrows the
 * result through the manifest's copy; with null keys the parsed manifest comes back as it is.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilteringParserTest {

    /**
     * Minimal manifest whose copy only keeps the keys it was given, so the test can see whether
     * copy ran and with which keys.
     */
    static final class Manifest implements FilterableManifest<Manifest> {
        final List<StreamKey> keys;

        Manifest(List<StreamKey> keys) {
            this.keys = keys;
        }

        @Override
        public Manifest copy(List<StreamKey> streamKeys) {
            return new Manifest(streamKeys);
        }
    }

    @Test
    public void keysFilterTheParsedManifestAndNoKeysKeepIt() throws Exception {
        // Starts with null keys, so a non-null list on the result can only have come from copy.
        Manifest parsed = new Manifest(null);
        List<StreamKey> keys = Collections.singletonList(new StreamKey(0, 1));
        Uri uri = Uri.parse("file:///m");

        // The wrapped parser ignores its input and returns parsed, so an empty stream is enough.
        Manifest filtered = new FilteringParser<Manifest>((u, in) -> parsed, keys).parse(uri, new ByteArrayInputStream(new byte[0]));
        assertEquals(keys, filtered.keys);
        assertSame(parsed, new FilteringParser<Manifest>((u, in) -> parsed, null).parse(uri, new ByteArrayInputStream(new byte[0])));
    }
}
