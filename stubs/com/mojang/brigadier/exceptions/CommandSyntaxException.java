// Stand-in for Mojang's brigadier CommandSyntaxException (not served by any registry): a command that cannot be read.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
