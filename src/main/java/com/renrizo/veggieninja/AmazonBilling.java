/*
 * Records purchased SKUs as true flags in the given SharedPreferences and deletes revoked ones.
 * Each constructor call replaces the static instance, so the static getters throw a
 * NullPointerException until one object exists.
 */
package com.renrizo.veggieninja;

import android.content.SharedPreferences;

import com.amazon.inapp.purchasing.Receipt;

/**
 * Keeps the items that the user owns in shared preferences.
 */
public class AmazonBilling {
	private static AmazonBilling instance;
	private SharedPreferences preferences;
	private String currentUser;

	public AmazonBilling(SharedPreferences preferences, String currentUser){
		this.preferences = preferences;
		this.currentUser = currentUser;
		instance = this;
	}

	public static AmazonBilling Instance(){
		return instance;
	}

	public static SharedPreferences.Editor getSharedPreferencesEditor(){
		return instance.preferences.edit();
	}

	public static String getCurrentUser(){
		return instance.currentUser;
	}

	public void processReceiptUpdate(Receipt receipt){
		// commit writes synchronously, so the flag can be read back at once.
		preferences.edit().putBoolean(receipt.getSku(), true).commit();
	}

	public void revokeCatalogItem(String sku){
		preferences.edit().remove(sku).commit();
	}
}
