/*
 * Hands parsing to the wrapped parser, then replaces the result with manifest.copy(streamKeys) if
 * keys were given; it keeps no other state.
 */
package app.stream;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Parses a manifest, optionally filtering it by the given stream keys upon parse.
 */
public final class FilteringParser<T extends FilterableManifest<T>> implements ParsingLoadable.Parser<T> {

    /**
     * May return any subtype of T, which parse then returns as T.
     */
    public final ParsingLoadable.Parser<? extends T> parser;
    @Nullable
    public final List<StreamKey> streamKeys;

    public FilteringParser(ParsingLoadable.Parser<? extends T> parser, @Nullable List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T manifest = parser.parse(uri, inputStream);
        // A null or empty key list returns the parsed manifest itself, and no copy is made.
        return streamKeys == null || streamKeys.isEmpty() ? manifest : manifest.copy(streamKeys);
    }
}
