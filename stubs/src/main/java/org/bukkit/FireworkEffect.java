// Stand-in for Bukkit: a firework effect, built in place; nothing renders it.
package org.bukkit;

public final class FireworkEffect {
    /**
     * Every argument is ignored here, so all effects come out alike.
     */
    public static FireworkEffect builder() { return new FireworkEffect(); }
    public FireworkEffect withColor(Color color) { return this; }
    public FireworkEffect withFade(Color color) { return this; }
    public FireworkEffect with(Type type) { return this; }
    public FireworkEffect trail(boolean trail) { return this; }
    public FireworkEffect withTrail() { return this; }
    public FireworkEffect flicker(boolean flicker) { return this; }
    public FireworkEffect build() { return this; }

    public enum Type {
        STAR, BURST
    }
}
