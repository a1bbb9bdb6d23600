/*
 * Gives each store an integer id. getCurrent returns the first constant whose id is zero, which
 * with these ids is always GOOGLE_PLAY.
 */
package com.mivorio.dev451694.app437142;

public enum AppStore {
	
	GOOGLE_PLAY(0),
	
	AMAZON_APP_STORE(1),
	
	SAMSUNG_APP_STORE(2);
	
	public static AppStore getCurrent() {	
		return 0 == GOOGLE_PLAY.storeId ? GOOGLE_PLAY : 
			(0 == AMAZON_APP_STORE.storeId ? AMAZON_APP_STORE : 
				(0 == SAMSUNG_APP_STORE.storeId ? SAMSUNG_APP_STORE : GOOGLE_PLAY));
	}
	
	AppStore(int value) {
		storeId = value;
	}
	
	private final int storeId;
}
