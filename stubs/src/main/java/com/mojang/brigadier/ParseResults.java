// Stand-in for Brigadier's ParseResults: the outcome of CommandDispatcher.parse.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/**
 * Unlike Brigadier's, this holds one error and no reader or getters.
 */
public class ParseResults<S> {
    final CommandContext<S> context;
    final CommandNode<S> lastWordParent;
    final CommandSyntaxException error;

    ParseResults(CommandContext<S> context, CommandNode<S> lastWordParent, CommandSyntaxException error) {
        this.context = context;
        this.lastWordParent = lastWordParent;
        this.error = error;
    }
}
