// Stand-in for Bukkit's Command: the command that was typed, handed to an executor.
package org.bukkit.command;

public class Command {
}
