/*
 * Draws the Compound V HUD panel in the top-left corner from the values held in ClientPowerData.
 * When there is no power but a mutation countdown remains, render switches to renderMutation's
 * small countdown box. Otherwise it draws the full panel: hero name, appearance, an energy meter,
 * an ultimate meter, one row per ability of the power's profile, and an optional temporary-power
 * timer. Tick counts are shown as seconds at 20 ticks per second.
 */
package com.dallarex.compoundv.client;

import com.dallarex.compoundv.power.AbilityDefinition;
import com.dallarex.compoundv.power.PowerProfile;
import com.dallarex.compoundv.power.PowerProfiles;
import com.dallarex.compoundv.power.PowerSet;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public final class PowerHudOverlay {
    private PowerHudOverlay() {
    }

    public static void render(ForgeGui gui, GuiGraphics graphics, float partialTicks, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Nothing is drawn when the f_92062_ option flag is set, or when the player has neither a
        // power nor mutation ticks left.
        if (minecraft.f_91066_.f_92062_ || (!ClientPowerData.hasPower() && ClientPowerData.mutationTicks() <= 0)) {
            return;
        }
        Font font = minecraft.f_91062_;
        if (!ClientPowerData.hasPower()) {
            renderMutation(graphics, font);
            return;
        }
        PowerSet powerSet = PowerSet.byId(ClientPowerData.powerId());
        PowerProfile profile = PowerProfiles.get(powerSet);
        // An id with no profile gives an empty ability list, so only the header, the meters and
        // the timer are drawn.
        List<AbilityDefinition> abilities = profile == null ? List.of() : profile.abilities();
        int x = 10;
        int y = 10;
        int width = 218;
        // The height counts at most 8 ability rows of 16 px each, plus 12 px for the timer line.
        // For example, 3 abilities with an active timer give 64 + 48 + 12 = 124.
        int height = 64 + Math.min(abilities.size(), 8) * 16 + (ClientPowerData.tempPowerTicks() > 0 ? 12 : 0);
        int color = HeroVisuals.color(ClientPowerData.powerId());

        graphics.m_280509_(x, y, x + width, y + height, 0xCC05070A);
        // OR-ing 0xFF000000 forces full alpha onto the 24-bit hero colour so the accent strip is
        // opaque.
        graphics.m_280509_(x, y, x + 5, y + height, 0xFF000000 | color);
        graphics.m_280509_(x + 10, y + 10, x + 42, y + 42, 0xFF101721);
        graphics.m_280509_(x + 13, y + 13, x + 39, y + 39, 0xFF000000 | color);
        graphics.m_280614_(font, Component.m_237115_("compoundv.power." + ClientPowerData.powerId()), x + 50, y + 10, 0xEAF8FF, false);
        graphics.m_280614_(font, Component.m_237110_("hud.compoundv.appearance", Component.m_237115_("compoundv.power." + ClientPowerData.appearanceId())), x + 50, y + 22, 0xAFC6D6, false);
        drawMeter(graphics, x + 50, y + 36, 124, 8, ClientPowerData.energy(), ClientPowerData.maxEnergy(), 0xFF2A9DFF);
        drawMeter(graphics, x + 50, y + 48, 124, 6, ClientPowerData.ultimateCharge(), 100, 0xFFFFD75E);

        int rowY = y + 62;
        for (AbilityDefinition ability : abilities) {
            // The slot ordinal indexes the cooldown and also picks this ability's bit in the
            // active mask below.
            int ticks = ClientPowerData.cooldown(ability.slot().ordinal());
            graphics.m_280509_(x + 10, rowY, x + width - 10, rowY + 13, 0xAA101721);
            graphics.m_280509_(x + 12, rowY + 2, x + 22, rowY + 11, 0xFF000000 | ability.color());
            graphics.m_280614_(font, Component.m_237113_(ability.slot().defaultKey()), x + 26, rowY + 3, 0xFFFFFF, false);
            Component name = Component.m_237115_(ability.translationKey(powerSet));
            String fitted = font.m_92834_(name.getString(), 108);
            graphics.m_280056_(font, fitted, x + 44, rowY + 3, 0xDDEEFF, false);
            Component cooldown = cooldownText(ticks);
            // Subtracting the cooldown text's measured width right-aligns it 12 px inside the
            // panel's right edge.
            int cooldownX = x + width - 12 - font.m_92852_(cooldown);
            graphics.m_280614_(font, cooldown, cooldownX, rowY + 3, ticks <= 0 ? 0x79FFB0 : 0xFFB36B, false);
            // Active abilities are flagged by their slot's bit in the mask
            if ((ClientPowerData.activeMask() & (1 << ability.slot().ordinal())) != 0) {
                graphics.m_280509_(x + width - 14, rowY + 3, x + width - 9, rowY + 8, 0xFF79FFB0);
            }
            rowY += 16;
        }

        if (ClientPowerData.tempPowerTicks() > 0) {
            graphics.m_280614_(font, Component.m_237110_("hud.compoundv.temp_timer", formatSeconds(ClientPowerData.tempPowerTicks())), x + 10, rowY + 1, 0xFFD67A, false);
        }
    }

    private static void renderMutation(GuiGraphics graphics, Font font) {
        int x = 10;
        int y = 10;
        graphics.m_280509_(x, y, x + 140, y + 36, 0xCC05070A);
        graphics.m_280509_(x, y, x + 4, y + 36, 0xFF2A9DFF);
        graphics.m_280614_(font, Component.m_237115_("hud.compoundv.mutation"), x + 10, y + 8, 0x55D8FF, false);
        graphics.m_280614_(font, formatSeconds(ClientPowerData.mutationTicks()), x + 10, y + 20, 0xDDEEFF, false);
    }

    private static void drawMeter(GuiGraphics graphics, int x, int y, int width, int height, int value, int max, int color) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF1C2530);
        // Math.max(1, max) prevents division by zero when max is 0. With width 124, value 50 and
        // max 100, fill is 62 and the bar ends at x+61. A value of 0 makes the right edge x+1, so
        // the bar has no width. Values above max are held at x+width-1 by the outer min.
        int fill = Math.round(width * (value / (float) Math.max(1, max)));
        graphics.m_280509_(x + 1, y + 1, Math.min(x + width - 1, Math.max(x + 1, x + fill - 1)), y + height - 1, color);
    }

    private static Component cooldownText(int ticks) {
        if (ticks <= 0) {
            return Component.m_237115_("hud.compoundv.ready");
        }
        return formatSeconds(ticks);
    }

    private static Component formatSeconds(int ticks) {
        // Locale.ROOT keeps the decimal separator a dot in every client locale; 30 ticks become
        // "1.5s".
        return Component.m_237113_(String.format(Locale.ROOT, "%.1fs", ticks / 20.0F));
    }
}
