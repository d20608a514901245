// Stand-in for Bukkit's type of an event listener.
package org.bukkit.event;

public interface Listener {
}
