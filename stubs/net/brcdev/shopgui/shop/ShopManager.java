package net.brcdev.shopgui.shop;

/**
 * Stand-in for the ShopGUIPlus plug-in's shop manager: only its kinds of transaction.
 */
public class ShopManager
{
	public enum ShopAction
	{
		BUY, SELL, SELL_ALL
	}
}
