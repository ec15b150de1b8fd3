/*
 * Runs PurchaseUpdatesAsyncTask on one stub page at a time and checks its boolean result and the
 * stored preferences afterward. Each page starts from a cleared store holding only owned, with
 * user as the current user.
 */
package com.renrizo.veggieninja;

import static com.amazon.inapp.purchasing.PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.*;
import static org.junit.Assert.*;

import com.amazon.inapp.purchasing.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

/**
 * Runs the job on pages of purchase updates.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseUpdatesAsyncTaskTest {
	@Test
	public void keepsOwnedItemsInStepWithTheStore() throws Exception{
		// A page for another user yields false and leaves the store unchanged.
		assertPage("other", SUCCESSFUL, false, Map.of("owned", true));
		assertPage("user", FAILED, false, Map.of());
		// The expected store has the receipt's SKU added, the revoked owned SKU removed and offset
		// 7 saved.
		assertPage("user", SUCCESSFUL, true, Map.of("bought", true, "amazon-offset", "7"));
	}

	private void assertPage(String userId, PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus status, boolean result, Map<?, ?> owned) throws Exception{
		var preferences = RuntimeEnvironment.getApplication().getSharedPreferences("billing", 0);
		preferences.edit().clear().putBoolean("owned", true).commit();
		new AmazonBilling(preferences, "user");
		assertEquals(result, new PurchaseUpdatesAsyncTask().execute(new PurchaseUpdatesResponse(userId, status, Set.of(new Receipt("bought")), Set.of("owned"), new Offset("7"), true)).get());
		assertEquals(owned, preferences.getAll());
	}
}
