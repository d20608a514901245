// Stand-in for Bukkit's type of an object whose event methods the server calls.
package org.bukkit.event;

public interface Listener {
}
