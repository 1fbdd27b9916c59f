/*
 * Combines values into one hash, folding each in order as hash = 31 * hash + value, starting from
 * 1.
 */
package app.signin2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HashBuilder {

    public int hash = 1;
    public static int PRIME = 31;

    @NonNull
    public HashBuilder append(@Nullable Object obj) {
        int hash = this.hash;
        int i = 0;
        // Null adds 0; appending "a" (hash 97) to a fresh builder gives 31 + 97 = 128.
        if (obj != null) i = obj.hashCode();
        this.hash = PRIME * hash + i;
        return this;
    }

    @NonNull
    public final HashBuilder appendBoolean(boolean z) {
        int i = this.hash * PRIME;
        this.hash = i + (z ? 1 : 0);
        return this;
    }

    public int build() {
        return hash;
    }
}
