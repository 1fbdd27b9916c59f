/*
 * Pairs cached bytes with their MIME type; both may be null and can be replaced after
 * construction.
 */
package com.fenvalor.oknet.cache;

import org.jetbrains.annotations.Nullable;

/**
 * 缓存使用的Body
 */
public final class NetCacheBody {

    public NetCacheBody(@Nullable byte[] content, @Nullable String mimeType) {
        this.content = content;
        this.mimeType = mimeType;
    }


    @Nullable
    private byte[] content;
    @Nullable
    private String mimeType;

    public final void setContent(@Nullable byte[] content) {
        this.content = content;
    }

    public final void setMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
    }

    @Nullable
    public final byte[] getContent() {
        return this.content;
    }

    /**
     * Returns 0 for a null array as well as for an empty one, so the length alone can't tell those
     * two apart.
     */
    public final long getContentLength() {
        return this.content == null ?  0L : this.content.length;
    }

    @Nullable
    public final String getMimeType() {
        return this.mimeType;
    }
}
