// Stand-in for ViewBinderHelper of SwipeRevealLayout (com.chauthai.swipereveallayout), which the
// registry does not serve: only the members the app calls.
package com.chauthai.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each RecyclerView row's open/closed state under the row's id, so a recycled layout shows
 * its own row's state, and with setOpenOnlyOne closes the other rows when one opens.
 */
public class ViewBinderHelper {
    private final Map<String, Boolean> mOpenStates = Collections.synchronizedMap(new HashMap<String, Boolean>());
    private final Map<String, SwipeRevealLayout> mLayouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
    private volatile boolean openOnlyOne = false;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Binds the layout to this id: it takes the id's saved state, and its changes are saved. */
    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        // A recycled layout may still be filed under the id of its previous row.
        for (String key : new HashSet<>(mLayouts.keySet())) {
            if (mLayouts.get(key) == swipeLayout) {
                mLayouts.remove(key);
            }
        }
        mLayouts.put(id, swipeLayout);
        swipeLayout.mStateChangeListener = new SwipeRevealLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout layout, boolean open) {
                mOpenStates.put(id, open);
                if (open && openOnlyOne) {
                    closeOthers(id);
                }
            }
        };
        Boolean open = mOpenStates.get(id);
        if (open != null && open) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    private void closeOthers(String id) {
        Set<String> keys = new HashSet<>(mLayouts.keySet());
        for (String key : keys) {
            if (!key.equals(id)) {
                mOpenStates.put(key, false);
                SwipeRevealLayout layout = mLayouts.get(key);
                if (layout != null && layout.isOpened()) {
                    layout.close(true);
                }
            }
        }
    }
}
