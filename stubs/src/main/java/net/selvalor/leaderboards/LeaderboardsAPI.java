// Stand-in for the maker's leaderboards library.
package net.selvalor.leaderboards;

import java.util.*;

public class LeaderboardsAPI {
    private static final Map<UUID, PlayerStats> STATS = new HashMap<>();

    public static PlayerStats getPlayerStats(UUID uuid) { return STATS.computeIfAbsent(uuid, id -> new PlayerStats()); }

    public static class PlayerStats {
        private int coresBroken;

        public int getCoresBroken() { return coresBroken; }
        public void incrementCoresBroken() { coresBroken++; }
    }
}
