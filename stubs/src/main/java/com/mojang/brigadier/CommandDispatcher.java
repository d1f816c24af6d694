// Stand-in for brigadier's CommandDispatcher: parses a command line against the tree and runs it.
// Where several children parse, the one that reads the whole input without errors wins, and among
// equals the one added first.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    private record Parse<S>(CommandContextBuilder<S> context, StringReader reader, CommandSyntaxException error) {}

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Parse<S> parse = parseNodes(root, reader, new CommandContextBuilder<>(source, Map.of(), null));
        if (parse.reader().canRead()) {
            // Brigadier throws a child's error only when exactly one child failed; this stub
            // throws whatever first error it kept.
            throw parse.error() != null ? parse.error() : CommandSyntaxException.at(parse.reader(), "Incorrect argument for command");
        }
        if (parse.context().getCommand() == null) throw CommandSyntaxException.at(parse.reader(), "Unknown or incomplete command");
        return parse.context().getCommand().run(parse.context().build());
    }

    private Parse<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar) {
        S source = contextSoFar.getSource();
        List<Parse<S>> potentials = new ArrayList<>();
        CommandSyntaxException firstError = null;
        int cursor = original.getCursor();
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(source)) continue;
            CommandContextBuilder<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(original);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') throw CommandSyntaxException.at(reader, "Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) {
                if (firstError == null) firstError = e;
                original.setCursor(cursor);
                continue;
            }
            // Redirects are never followed here; brigadier carries parsing on at a child's
            // redirect target.
            context.withCommand(child.getCommand());
            if (reader.canRead(2)) {
                reader.skip();
                potentials.add(parseNodes(child, reader, context));
            } else {
                potentials.add(new Parse<>(context, reader, null));
            }
        }
        // Brigadier sorts potentials by full read and then by having no errors; here the first
        // full read wins.
        for (Parse<S> parse : potentials) if (!parse.reader().canRead()) return parse;
        if (!potentials.isEmpty()) return potentials.get(0);
        return new Parse<>(contextSoFar, original, firstError);
    }
}
