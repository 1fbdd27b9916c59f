/*
 * Stand-in for SVGAPlayer-Android's SVGAParser (not served by any registry here). It reads an
 * SVGA 2.x file, a zlib-deflated protobuf MovieEntity (field 2 params: 1 viewBoxWidth and
 * 2 viewBoxHeight as floats, 3 fps and 4 frames as varints; field 3 images: map entries of
 * 1 name and 2 PNG bytes), from a URL or from the app's assets, on a background thread, and
 * reports onComplete or onError on the main thread. Sprites, shapes and audio are skipped, so
 * PlayCallback (the movie's audio files) is never called. SVGA 1.x (zip) files report onError.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;

/**
 * Decodes on one shared daemon pool and posts each result to the main looper. Unlike the library,
 * it keeps no download cache, so each decodeFromURL call opens and reads the URL again.
 */
public class SVGAParser {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final SVGAParser SHARED = new SVGAParser();

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> files);
    }

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "svga-parser");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        decode(() -> url.openStream(), callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        decode(() -> {
            if (context == null) throw new IOException("SVGAParser.init was not called");
            return context.getAssets().open(name);
        }, callback);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void decode(Source source, ParseCompletion callback) {
        WORKER.execute(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = new InflaterInputStream(source.open())) {
                entity = parseMovie(readAll(in));
            } catch (Exception | OutOfMemoryError e) {
                entity = null;
            }
            SVGAVideoEntity result = entity;
            mainHandler.post(() -> {
                if (callback == null) return;
                if (result != null) callback.onComplete(result);
                else callback.onError();
            });
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** MovieEntity: keeps params and the first image; a movie without a frame rate is refused. */
    private static SVGAVideoEntity parseMovie(byte[] data) throws IOException {
        ByteBuffer movie = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        float width = 0, height = 0;
        int fps = 0, frames = 0;
        Bitmap image = null;
        while (movie.hasRemaining()) {
            long key = readVarint(movie);
            int field = (int) (key >>> 3), wireType = (int) (key & 7);
            if (field == 2 && wireType == 2) {
                ByteBuffer params = slice(movie);
                while (params.hasRemaining()) {
                    long paramKey = readVarint(params);
                    int paramField = (int) (paramKey >>> 3), paramType = (int) (paramKey & 7);
                    if (paramField == 1 && paramType == 5) width = params.getFloat();
                    else if (paramField == 2 && paramType == 5) height = params.getFloat();
                    else if (paramField == 3 && paramType == 0) fps = (int) readVarint(params);
                    else if (paramField == 4 && paramType == 0) frames = (int) readVarint(params);
                    else skip(params, paramType);
                }
            } else if (field == 3 && wireType == 2) {
                ByteBuffer entry = slice(movie);
                while (entry.hasRemaining()) {
                    long entryKey = readVarint(entry);
                    if ((entryKey >>> 3) == 2 && (entryKey & 7) == 2 && image == null) {
                        ByteBuffer png = slice(entry);
                        image = BitmapFactory.decodeByteArray(png.array(), png.arrayOffset() + png.position(), png.remaining());
                    } else {
                        skip(entry, (int) (entryKey & 7));
                    }
                }
            } else {
                skip(movie, wireType);
            }
        }
        if (fps <= 0 || frames < 0) throw new IOException("not an SVGA movie");
        return new SVGAVideoEntity(fps, frames, width, height, image);
    }

    private static long readVarint(ByteBuffer buffer) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (!buffer.hasRemaining()) throw new IOException("truncated varint");
            byte b = buffer.get();
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IOException("malformed varint");
    }

    private static ByteBuffer slice(ByteBuffer buffer) throws IOException {
        int length = (int) readVarint(buffer);
        if (length < 0 || length > buffer.remaining()) throw new IOException("truncated field");
        ByteBuffer part = buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
        part.limit(length);
        buffer.position(buffer.position() + length);
        return part;
    }

    private static void skip(ByteBuffer buffer, int wireType) throws IOException {
        switch (wireType) {
            case 0: readVarint(buffer); break;
            case 1: buffer.position(buffer.position() + 8); break;
            case 2: slice(buffer); break;
            case 5: buffer.position(buffer.position() + 4); break;
            default: throw new IOException("unknown wire type " + wireType);
        }
    }
}
