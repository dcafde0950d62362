// Stand-in for Brigadier's CommandDispatcher: only what Compound V calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) {
            throw parse.error;
        }
        Command<S> command = parse.context.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return command.run(parse.context);
    }

    /**
     * This stub takes the first argument child that parses and has no redirects, while Brigadier
     * tries every child that fits and keeps the best parse.
     */
    public ParseResults<S> parse(String input, S source) {
        Map<String, Object> args = new LinkedHashMap<>();
        int lastSpace = input.lastIndexOf(' ');
        CommandNode<S> node = root;
        CommandNode<S> lastWordParent = lastSpace < 0 ? root : null;
        CommandSyntaxException error = null;
        int cursor = 0;
        while (true) {
            int space = input.indexOf(' ', cursor);
            String word = input.substring(cursor, space < 0 ? input.length() : space);
            int end = cursor + word.length();
            CommandNode<S> next = node.getChild(word);
            if (!(next instanceof LiteralCommandNode) || !next.canUse(source)) {
                next = null;
            }
            for (CommandNode<S> child : node.getChildren()) {
                if (next != null || word.isEmpty()) {
                    break;
                }
                if (child instanceof ArgumentCommandNode && child.canUse(source)) {
                    StringReader reader = new StringReader(input);
                    reader.setCursor(cursor);
                    try {
                        Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                        if (reader.getCursor() > cursor && (!reader.canRead() || reader.peek() == ' ')) {
                            args.put(child.getName(), value);
                            next = child;
                            end = reader.getCursor();
                        }
                    } catch (CommandSyntaxException e) {
                        error = error == null ? e : error;
                    }
                }
            }
            if (next == null) {
                if (error == null) {
                    error = new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command");
                }
                break;
            }
            error = null;
            node = next;
            if (end == lastSpace) {
                lastWordParent = node;
            }
            if (end >= input.length()) {
                break;
            }
            cursor = end + 1;
        }
        return new ParseResults<>(new CommandContext<>(source, input, args, node.getCommand()), lastWordParent, error);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandNode<S> parent = parse.lastWordParent;
        if (parent == null) {
            return Suggestions.empty();
        }
        String input = parse.context.getInput();
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(parse.context.getSource())) {
                continue;
            }
            try {
                futures.add(child.listSuggestions(parse.context, new SuggestionsBuilder(input, input.lastIndexOf(' ') + 1)));
            } catch (CommandSyntaxException ignored) {
                // a failing provider contributes nothing
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(v -> {
            List<Suggestions> all = new ArrayList<>();
            for (CompletableFuture<Suggestions> future : futures) {
                all.add(future.join());
            }
            return Suggestions.merge(all);
        });
    }
}
