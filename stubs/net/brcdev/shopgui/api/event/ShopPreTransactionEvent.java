package net.brcdev.shopgui.api.event;

import net.brcdev.shopgui.shop.ShopManager.ShopAction;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the ShopGUIPlus plug-in's event fired before a player buys or sells; handlers may
 * change the price.
 */
public class ShopPreTransactionEvent extends Event
{
	private final Player player;
	private final ShopAction shopAction;
	private double price;

	public ShopPreTransactionEvent(Player player, ShopAction shopAction, double price)
	{
		this.player = player;
		this.shopAction = shopAction;
		this.price = price;
	}

	public Player getPlayer() { return this.player; }
	public ShopAction getShopAction() { return this.shopAction; }
	public double getPrice() { return this.price; }
	public void setPrice(double price) { this.price = price; }
}
