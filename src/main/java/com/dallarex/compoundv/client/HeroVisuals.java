/*
 * Maps hero IDs to an RGB colour and a flight-animation flag, matching IDs case-insensitively
 * under Locale.ROOT, and splits packed colours into 0 to 1 channels.
 */
package com.dallarex.compoundv.client;

import java.util.Locale;

public final class HeroVisuals {
    private HeroVisuals() {
    }

public static int color(String heroId) {
return switch (heroId.toLowerCase(Locale.ROOT)) {
    case "homelander" -> 0xE6F3FF;
    case "stormfront" -> 0xB58CFF;
    case "the_deep" -> 0x2CA7D8;
    case "queen_maeve" -> 0xFFE0A3;
    case "soldier_boy" -> 0x7FA65B;
    case "butcher_temp_v" -> 0xFF4B38;
    case "translucent" -> 0xD7ECF7;
    case "sister_sage" -> 0x8EE6FF;
    case "lamplighter" -> 0xFF7B2D;
    case "firecracker" -> 0xFF744D;
    case "starlight" -> 0xFFF0A8;
    case "a_train" -> 0x73D8FF;
    case "shockwave" -> 0x97E6FF;
    case "black_noir" -> 0x6B577F;
    case "tek_knight" -> 0x7FD4FF;
    case "kimiko" -> 0xD65050;
    // Any unlisted ID gets this default.
    default -> 0x55D8FF;
};
}

public static boolean hasFlightAnimation(String heroId) {
return switch (heroId.toLowerCase(Locale.ROOT)) {
    // Only these three IDs get the hover and tilt in renderPlayerPre.
    case "homelander", "stormfront", "starlight" -> true;
    default -> false;
};
}

/**
 * Takes bits 16 to 23 of a 0xRRGGBB value, e.g. 0xB58CFF gives 181/255 ≈ 0.71 here, 140/255 ≈ 0.55
 * for green and 1.0 for blue.
 */
public static float red(int color) {
    return ((color >> 16) & 0xFF) / 255.0F;
}

public static float green(int color) {
    return ((color >> 8) & 0xFF) / 255.0F;
}

public static float blue(int color) {
    return (color & 0xFF) / 255.0F;
}
}
