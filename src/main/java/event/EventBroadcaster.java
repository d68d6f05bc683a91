/*
 * Holds the listeners that a mode-1 WeakCallbackHandler walks.
 */
package event;

import java.util.ArrayList;
import java.util.List;

public final class EventBroadcaster {
    public final List<Object> listeners = new ArrayList<>();
}
