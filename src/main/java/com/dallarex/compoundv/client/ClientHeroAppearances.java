/*
 * Client cache of the appearance each entity ID shows, filled from HeroAppearancePacket and read
 * by the player renderer.
 */
package com.dallarex.compoundv.client;

import com.dallarex.compoundv.network.HeroAppearancePacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientHeroAppearances {
    private static final Map<Integer, String> APPEARANCES = new ConcurrentHashMap<>();

    private ClientHeroAppearances() {
    }

public static void apply(HeroAppearancePacket packet) {
// A disabled or blank packet drops the entry, so get falls back to its default and the renderer
// skips that entity.
if (!packet.enabled() || packet.appearanceId().isBlank()) {
    APPEARANCES.remove(packet.entityId());
    return;
}
APPEARANCES.put(packet.entityId(), packet.appearanceId());
}

public static String get(int entityId) {
    return APPEARANCES.getOrDefault(entityId, "");
}
}
