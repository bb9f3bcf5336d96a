// Stand-in for androidx.recyclerview:recyclerview-selection's ItemKeyProvider (no version is
// served here): the members the library's calendar uses. Maps adapter positions to stable
// selection keys and back.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    /** Every key can be mapped to its position, also for items off the screen. */
    public static final int SCOPE_MAPPED = 0;
    /** Only keys of items on the screen can be mapped to their position. */
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
