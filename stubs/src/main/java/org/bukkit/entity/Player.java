// Stand-in for a Bukkit player: a name and the tab list its client was sent last.
package org.bukkit.entity;

public class Player {

	private final String name;
	private String[][] tabList;

	public Player(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendTabList(String[][] tabList) {
		this.tabList = tabList;
	}

	public String[][] getTabList() {
		return tabList;
	}
}
