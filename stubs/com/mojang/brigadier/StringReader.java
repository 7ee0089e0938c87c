// Stand-in for Mojang's brigadier StringReader (not served by any registry): reads a command's arguments in turn.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public void expect(char c) throws CommandSyntaxException {
        if (cursor >= string.length() || string.charAt(cursor) != c) throw new CommandSyntaxException("Expected '" + c + "' at " + cursor);
        cursor++;
    }

    public double readDouble() throws CommandSyntaxException {
        String n = readNumber();
        try { return Double.parseDouble(n); } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid double '" + n + "'"); }
    }

    public int readInt() throws CommandSyntaxException {
        String n = readNumber();
        try { return Integer.parseInt(n); } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid integer '" + n + "'"); }
    }

    // The run of digits, dots and minus signs at the cursor.
    private String readNumber() {
        int start = cursor;
        while (cursor < string.length() && "0123456789.-".indexOf(string.charAt(cursor)) >= 0) cursor++;
        return string.substring(start, cursor);
    }
}
