package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The asset packs this app keeps active, and the names that the last sync confirmed.
 */
public final class AssetPack {
    public final List<String> active = new ArrayList<>();
    public List<String> synced = new ArrayList<>();

    public List<String> activePackNames() {
        // Returns a copy, so callers cannot change active through it.
        return new ArrayList<>(active);
    }

    /** Takes the names the service reports as synced. */
    @SuppressWarnings("unchecked")
    public void onActivePacksSynced(Object names) {
        // The cast is unchecked: an object that is not a List fails here, while wrong element
        // types fail only when read.
        synced = (List<String>) names;
    }
}
