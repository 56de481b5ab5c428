// Stand-in for Bukkit.
package org.bukkit.event;

/**
 * Bukkit keeps cancelling in Cancellable, not in Event.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    public enum Result {
        DENY
    }
}
