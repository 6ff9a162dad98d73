// Stand-in of the Bukkit API: the chat colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
    RED('c'), GRAY('7'), YELLOW('e');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }

    /** Turns altColorChar before a colour or format code into the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
                // Unlike Bukkit, the code letter after it is not lowercased.
                chars[i] = COLOR_CHAR;
            }
        }
        return new String(chars);
    }
}
