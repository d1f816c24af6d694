// Stand-in for brigadier's CommandContextBuilder: the arguments and command found while parsing.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandContextBuilder<S> {
    private final S source;
    private final Map<String, Object> arguments;
    private Command<S> command;

    public CommandContextBuilder(S source, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.arguments = new LinkedHashMap<>(arguments);
        this.command = command;
    }

    public CommandContextBuilder<S> copy() { return new CommandContextBuilder<>(source, arguments, command); }
    public CommandContextBuilder<S> withArgument(String name, Object value) { arguments.put(name, value); return this; }
    public CommandContextBuilder<S> withCommand(Command<S> command) { this.command = command; return this; }
    public Command<S> getCommand() { return command; }
    public S getSource() { return source; }
    /**
     * Unlike brigadier's build(input), the context gets only the source and arguments, not the
     * command or parsed nodes.
     */
    public CommandContext<S> build() { return new CommandContext<>(source, arguments); }
}
