/*
 * Handles the hungermodifier command for players holding hm.set. The set argument takes an integer
 * loss multiplier, while enable and disable toggle the modifier. No arguments, or a lone help,
 * prints the usage list. Dash flags after the first argument are stripped first, and -u makes the
 * change touch only the cached value without writing the config file. Each change is announced,
 * either to everyone or just to the sender depending on messages.broadcast-messages, before it is
 * passed through API to ConfigManager.
 */
package me.cyvimex.Modifier.commands;

import me.cyvimex.Modifier.Main;
import me.cyvimex.Modifier.api.API;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHM implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Non-player senders get a fixed message and nothing else runs.
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can execute this command.");
            return true;
        }

        Player player = (Player) sender;

        if(!player.hasPermission("hm.set")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getConfig().getString("messages.no-permission")));
            return true;
        }

        // Any arguments except none or exactly help enter this branch. An unknown first word such
        // as foo matches none of the branches below, so the command ends silently and still
        // returns true.
        if(args.length != 0 && !(args.length == 1 && args[0].equals("help"))){

            //default update to true
            boolean update = true;
            
            //strip flags from the arguments; -u skips saving to the config
            for (int i = 1; i < args.length; i++) {
                // Only arguments after the first are scanned, so the subcommand itself is never
                // treated as a flag. Every flag is nulled out, but only one that shrinks to a
                // single u once all dashes are removed (-u or --u) clears update; -uu or -x are
                // dropped with no effect.
                if (args[i].startsWith("-")) {
                    String toRemove = args[i].replace("-", "");
                    if(toRemove.length() <= 1){
                        if(toRemove.contains("u")){
                            update = false;
                        }
                    }
                    args[i] = null;
                }
            }
            
            if (args[0] == "set" || args[0].equals("set")) {
                // Guards args[1] below. A flag in that slot has already been nulled, so /hm set -u
                // reaches parseInt with null, which throws NumberFormatException and gets the
                // not-an-integer reply.
                if (args.length == 1) {
                    player.sendMessage("");
                    player.sendMessage(ChatColor.RED + " Wrong syntax, try the command in this format:");
                    player.sendMessage(ChatColor.GRAY + " » /hm " + ChatColor.RED + "set " + ChatColor.YELLOW + "<modifier(int)>");
                    player.sendMessage("");
                    return true;
                }

                int num;
                try {
                    // Any value that parses as an int is accepted, including zero and negatives,
                    // while 2.5 or 10x are rejected.
                    num = Integer.parseInt(args[1]);
                } catch (NumberFormatException e) {
                    player.sendMessage("");
                    player.sendMessage(ChatColor.RED + " The modifier you input was not an integer, try the command in this format:");
                    player.sendMessage(ChatColor.GRAY + " » /hm " + ChatColor.RED + "set " + ChatColor.YELLOW + "<modifier(int)>");
                    player.sendMessage("");
                    return true;
                }

                // replaceAll reads %value% as a pattern that matches itself literally. With num 3,
                // the default template reads The hunger multiplier has been set to 3.
                if(Main.config.getConfig().getBoolean("messages.broadcast-messages")) Bukkit.broadcastMessage(
                        ChatColor.translateAlternateColorCodes('&', Main.config.getConfig().getString("messages.modifier-set").replaceAll("%value%", String.valueOf(num))));
                else player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getConfig().getString("messages.modifier-set").replaceAll("%value%", String.valueOf(num))));

                // The message goes out before the change is stored. With update false, only the
                // cached multiplier changes and the file keeps its old value.
                API.setLossMultiplier(num, update);
            }

            if (args[0] == "enable" || args[0].equals("enable")) {
                if(Main.config.getConfig().getBoolean("messages.broadcast-messages")) Bukkit.broadcastMessage(
                        ChatColor.translateAlternateColorCodes('&', Main.config.getConfig().getString("messages.modifier-enabled")));
                else player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getConfig().getString("messages.modifier-enabled")));

                API.setModifierEnabled(true, update);
            }

            if (args[0] == "disable" || args[0].equals("disable")) {
                if(Main.config.getConfig().getBoolean("messages.broadcast-messages")) Bukkit.broadcastMessage(
                        ChatColor.translateAlternateColorCodes('&', Main.config.getConfig().getString("messages.modifier-disabled")));
                else player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getConfig().getString("messages.modifier-disabled")));

                API.setModifierEnabled(false, update);
            }

        } else {
            player.sendMessage("");
            player.sendMessage(ChatColor.RED + " HungerModifier Commands");
            player.sendMessage(ChatColor.GRAY + " » /hm " + ChatColor.RED + "set " + ChatColor.YELLOW + "<modifier(int)>");
            player.sendMessage(ChatColor.GRAY + " » /hm " + ChatColor.RED + "enable");
            player.sendMessage(ChatColor.GRAY + " » /hm " + ChatColor.RED + "disable");
            player.sendMessage(ChatColor.GRAY + " » /hm " + ChatColor.RED + "help");
            player.sendMessage("");
        }

        return true;
    }

}
