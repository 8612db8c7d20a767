package com.mibefen.ouamassi.android;

/**
 * Implemented by screens that react to the menu being clicked.
 */
public interface ScreenInterface {
	/**
	 * Called back when the menu display receives a click
	 */
	void clickOnMenu();
}
