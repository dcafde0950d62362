/*
 * Builds the /compoundv admin command tree and maps each literal to a handler that edits a
 * player's power state. Almost every subcommand has two forms: one that acts on the executing
 * player through self, and one that takes a target player argument. Handlers work through
 * PowerManager, or edit PowerData directly and then call ModNetwork.syncTo. Each handler reports
 * through the source and returns 1 on success and 0 on failure; abilities instead returns the
 * number of abilities it listed.
 */
package com.dallarex.compoundv.command;

import com.dallarex.compoundv.network.ModNetwork;
import com.dallarex.compoundv.power.AbilityDefinition;
import com.dallarex.compoundv.power.PowerData;
import com.dallarex.compoundv.power.PowerManager;
import com.dallarex.compoundv.power.PowerProfile;
import com.dallarex.compoundv.power.PowerProfiles;
import com.dallarex.compoundv.power.PowerSet;
import com.dallarex.compoundv.registry.ModItems;
import com.dallarex.compoundv.world.SecretLaboratoryFeature;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ModCommands {
    private ModCommands() {
    }

    /**
     * Entry point for Forge's command registration event; it passes the event's dispatcher to the
     * private builder.
     */
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Several literals are aliases: remove, clear and reset all call clear, and reroll and
        // random both call randomHero. energy with no amount runs maxPower, while energy with an
        // amount (0–10000) sets the value. mutations clear sets the mutation ticks to 0, and
        // mutations add takes 0–72000 ticks. The whole tree is gated by the source check with
        // level 2.
        dispatcher.register(Commands.m_82127_("compoundv")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("give")
                        .executes(context -> give(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> give(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("remove")
                        .executes(context -> clear(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> clear(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("clear")
                        .executes(context -> clear(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> clear(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("reset")
                        .executes(context -> clear(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> clear(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("reroll")
                        .executes(context -> randomHero(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> randomHero(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("random")
                        .executes(context -> randomHero(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> randomHero(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("hero")
                        .then(Commands.m_82129_("hero", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.m_82967_(heroIds(), builder))
                                .executes(context -> setHero(context.getSource(), self(context.getSource()), StringArgumentType.getString(context, "hero")))
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .executes(context -> setHero(context.getSource(), EntityArgument.m_91474_(context, "target"), StringArgumentType.getString(context, "hero"))))))
                .then(Commands.m_82127_("unlockall")
                        .executes(context -> unlockAll(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> unlockAll(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("energy")
                        .executes(context -> maxPower(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0, 10000))
                                .executes(context -> setEnergy(context.getSource(), self(context.getSource()), IntegerArgumentType.getInteger(context, "amount")))
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .executes(context -> setEnergy(context.getSource(), EntityArgument.m_91474_(context, "target"), IntegerArgumentType.getInteger(context, "amount"))))))
                .then(Commands.m_82127_("cooldowns")
                        .executes(context -> cooldowns(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> cooldowns(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("mutations")
                        .then(Commands.m_82127_("clear")
                                .executes(context -> mutation(context.getSource(), self(context.getSource()), 0))
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .executes(context -> mutation(context.getSource(), EntityArgument.m_91474_(context, "target"), 0))))
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(0, 72000))
                                        .executes(context -> mutation(context.getSource(), self(context.getSource()), IntegerArgumentType.getInteger(context, "ticks")))
                                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                                .executes(context -> mutation(context.getSource(), EntityArgument.m_91474_(context, "target"), IntegerArgumentType.getInteger(context, "ticks")))))))
                .then(Commands.m_82127_("laboratory")
                        .executes(context -> laboratory(context.getSource())))
                .then(Commands.m_82127_("debug")
                        .executes(context -> debug(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> debug(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("flight")
                        .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                .executes(context -> flight(context.getSource(), self(context.getSource()), BoolArgumentType.getBool(context, "enabled")))
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .executes(context -> flight(context.getSource(), EntityArgument.m_91474_(context, "target"), BoolArgumentType.getBool(context, "enabled"))))))
                .then(Commands.m_82127_("abilities")
                        .executes(context -> abilities(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> abilities(context.getSource(), EntityArgument.m_91474_(context, "target")))))
                .then(Commands.m_82127_("maxpower")
                        .executes(context -> maxPower(context.getSource(), self(context.getSource())))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> maxPower(context.getSource(), EntityArgument.m_91474_(context, "target"))))));
    }

    /**
     * self declares CommandSyntaxException, so a failure here ends the command inside Brigadier
     * before any handler is reached.
     */
    private static ServerPlayer self(CommandSourceStack source) throws CommandSyntaxException {
        return source.m_81375_();
    }

    /**
     * give runs the same testing-kit grant that unlockAll starts with, but adds none of the three
     * extra items.
     */
    private static int give(CommandSourceStack source, ServerPlayer target) {
        PowerManager.giveTestingKit(target);
        source.m_288197_(() -> Component.m_237110_("command.compoundv.give", target.m_5446_()), true);
        return 1;
    }

    /**
     * The result is 0 when PowerManager reports that nothing was removed. In that case the
     * target_none message is sent instead of the success message.
     */
    private static int clear(CommandSourceStack source, ServerPlayer target) {
        boolean removed = PowerManager.clearPower(target);
        source.m_288197_(() -> removed
                ? Component.m_237110_("command.compoundv.clear.target", target.m_5446_())
                : Component.m_237110_("command.compoundv.clear.target_none", target.m_5446_()), true);
        return removed ? 1 : 0;
    }

    /**
     * The hero is drawn from PowerSet.randomPermanent using the target's own random source, then
     * assigned with the flag true, the same way setHero assigns it.
     */
    private static int randomHero(CommandSourceStack source, ServerPlayer target) {
        PowerSet powerSet = PowerSet.randomPermanent(target.m_217043_());
        PowerManager.assignPower(target, powerSet, true);
        source.m_288197_(() -> Component.m_237110_("command.compoundv.hero", target.m_5446_(), Component.m_237115_(powerSet.translationKey())), true);
        return 1;
    }

    /**
     * Any word is accepted, and the suggestions come from heroIds. An id that PowerSet.byId cannot
     * resolve is reported as an error and returns 0 without touching the player.
     */
    private static int setHero(CommandSourceStack source, ServerPlayer target, String id) {
        PowerSet powerSet = PowerSet.byId(id);
        if (powerSet == null) {
            source.m_81352_(Component.m_237110_("command.compoundv.unknown_hero", id));
            return 0;
        }
        PowerManager.assignPower(target, powerSet, true);
        source.m_288197_(() -> Component.m_237110_("command.compoundv.hero", target.m_5446_(), Component.m_237115_(powerSet.translationKey())), true);
        return 1;
    }

    /**
     * unlockAll grants the testing kit and then passes one stack each of the shield, baton and
     * staff items to the target.
     */
    private static int unlockAll(CommandSourceStack source, ServerPlayer target) {
        PowerManager.giveTestingKit(target);
        target.m_36356_(new ItemStack(ModItems.SOLDIER_BOY_SHIELD.get()));
        target.m_36356_(new ItemStack(ModItems.TEK_KNIGHT_BATON.get()));
        target.m_36356_(new ItemStack(ModItems.LAMPLIGHTER_STAFF.get()));
        source.m_288197_(() -> Component.m_237110_("command.compoundv.unlockall", target.m_5446_()), true);
        return 1;
    }

    /**
     * The same amount is written to both energy and ultimate charge. The HUD draws ultimate
     * against a max of 100, and drawMeter keeps the bar inside its frame for larger amounts. The
     * direct PowerData edits are followed by syncTo for the target.
     */
    private static int setEnergy(CommandSourceStack source, ServerPlayer target, int amount) {
        PowerData data = PowerData.get(target);
        data.setEnergy(amount);
        data.setUltimateCharge(amount);
        ModNetwork.syncTo(target);
        source.m_288197_(() -> Component.m_237110_("command.compoundv.energy", target.m_5446_(), amount), true);
        return 1;
    }

    private static int cooldowns(CommandSourceStack source, ServerPlayer target) {
        PowerManager.clearCooldowns(target);
        source.m_288197_(() -> Component.m_237110_("command.compoundv.cooldowns", target.m_5446_()), true);
        return 1;
    }

    /**
     * The tick count replaces the stored value rather than adding to it, so mutations add 200 sets
     * exactly 200 ticks. mutations clear reuses this method with 0, which the HUD treats as no
     * mutation.
     */
    private static int mutation(CommandSourceStack source, ServerPlayer target, int ticks) {
        PowerData data = PowerData.get(target);
        data.setMutationTicks(ticks);
        ModNetwork.syncTo(target);
        source.m_288197_(() -> Component.m_237110_("command.compoundv.mutations", target.m_5446_(), ticks), true);
        return 1;
    }

    /**
     * The build position is taken from the source's position through m_274446_ and m_7495_, and
     * the three coordinates are echoed back in the message.
     */
    private static int laboratory(CommandSourceStack source) {
        BlockPos pos = BlockPos.m_274446_(source.m_81371_()).m_7495_();
        SecretLaboratoryFeature.buildLaboratory(source.m_81372_(), pos, RandomSource.m_216327_());
        source.m_288197_(() -> Component.m_237110_("command.compoundv.laboratory", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
        return 1;
    }

    /**
     * The report is a literal English string rather than a translation key. It shows "none" when
     * no power set is stored, and it is sent with the boolean argument false, as abilities does.
     */
    private static int debug(CommandSourceStack source, ServerPlayer target) {
        PowerData data = PowerData.get(target);
        PowerSet powerSet = data.getPowerSet();
        source.m_288197_(() -> Component.m_237113_("Compound V Debug: ").m_7220_(target.m_5446_())
                .m_130946_(" hero=" + (powerSet == null ? "none" : powerSet.id()))
                .m_130946_(" energy=" + data.getEnergy() + "/" + data.getMaxEnergy())
                .m_130946_(" ultimate=" + data.getUltimateCharge())
                .m_130946_(" tempTicks=" + data.getTemporaryPowerTicks())
                .m_130946_(" mutationTicks=" + data.getMutationTicks())
                .m_130940_(ChatFormatting.AQUA), false);
        return 1;
    }

    /**
     * Nothing on the player changes when f_35937_ is set, yet the message is still sent and 1
     * returned. When disabling, f_35935_ is cleared along with f_35936_, and m_6885_ runs after
     * the fields are written.
     */
    private static int flight(CommandSourceStack source, ServerPlayer target, boolean enabled) {
        if (!target.m_150110_().f_35937_) {
            target.m_150110_().f_35936_ = enabled;
            if (!enabled) {
                target.m_150110_().f_35935_ = false;
            }
            target.m_6885_();
        }
        source.m_288197_(() -> Component.m_237110_("command.compoundv.flight", target.m_5446_(), enabled), true);
        return 1;
    }

    /**
     * A player without a profile gets the no_power error and the result 0. Otherwise a header is
     * sent, then one gray line per ability giving its default key, translated name, energy cost
     * and cooldown seconds. The return value equals the number of lines listed.
     */
    private static int abilities(CommandSourceStack source, ServerPlayer target) {
        PowerData data = PowerData.get(target);
        PowerProfile profile = PowerProfiles.get(data.getPowerSet());
        if (profile == null) {
            source.m_81352_(Component.m_237115_("message.compoundv.no_power"));
            return 0;
        }
        source.m_288197_(() -> Component.m_237110_("command.compoundv.abilities.header", target.m_5446_(), profile.displayName()), false);
        for (AbilityDefinition ability : profile.abilities()) {
            source.m_288197_(() -> Component.m_237113_(ability.slot().defaultKey() + " - ")
                    .m_7220_(Component.m_237115_(ability.translationKey(profile.type())))
                    .m_130946_(" (" + ability.energyCost() + " energy, " + ability.cooldownSeconds() + "s)")
                    .m_130940_(ChatFormatting.GRAY), false);
        }
        return profile.abilities().size();
    }

    /**
     * Energy is filled first and cooldowns cleared second; both go through PowerManager, so this
     * handler writes no PowerData fields itself.
     */
    private static int maxPower(CommandSourceStack source, ServerPlayer target) {
        PowerManager.fillEnergy(target);
        PowerManager.clearCooldowns(target);
        source.m_288197_(() -> Component.m_237110_("command.compoundv.maxpower", target.m_5446_()), true);
        return 1;
    }

    /**
     * Builds one id per PowerSet constant, in declaration order, to feed the hero argument's
     * suggestions.
     */
    private static String[] heroIds() {
        PowerSet[] values = PowerSet.values();
        String[] ids = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            ids[i] = values[i].id();
        }
        return ids;
    }
}
