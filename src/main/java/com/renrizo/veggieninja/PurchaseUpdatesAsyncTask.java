/*
 * Handles an Amazon in-app purchase updates response on a background thread. Responses for a user
 * other than AmazonBilling's current user are dropped. Otherwise revoked SKUs and, on success,
 * each receipt go to the AmazonBilling instance. The offset is then saved in shared preferences
 * under "amazon-offset", and the next page is requested when more updates remain. The result is
 * true only for a successful response for the current user.
 */
package com.renrizo.veggieninja;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

public class PurchaseUpdatesAsyncTask extends AsyncTask<PurchaseUpdatesResponse, Void, Boolean> {
	@Override
	protected Boolean doInBackground(PurchaseUpdatesResponse... params){
		// Only the first argument is read, so executing with no response would throw.
		PurchaseUpdatesResponse response = params[0];
		SharedPreferences.Editor sharedPrefsEditor = AmazonBilling.getSharedPreferencesEditor();
		String currentUserId = AmazonBilling.getCurrentUser();

		// Ignore the response when it is not for the current user.
        if (!response.getUserId().equals(currentUserId)) {
            return false;
        }

        // Process any revoked SKUs.
        for (final String revokedSKU : response.getRevokedSkus()) {
            AmazonBilling.Instance().revokeCatalogItem(revokedSKU);
        }

        // Process the receipts of the purchase updates.
        switch (response.getPurchaseUpdatesRequestStatus()) {

            case SUCCESSFUL:
                for (final Receipt receipt : response.getReceipts()) {
                    AmazonBilling.Instance().processReceiptUpdate(receipt);
                }

                // Store the current offset.
                Offset offset = response.getOffset();
                sharedPrefsEditor.putString("amazon-offset", offset.toString());
                // Committed before the follow-up request, so the saved offset always matches the
                // receipts just processed.
                sharedPrefsEditor.commit();
                
                if (response.isMore()) {
                	Log.i("yoyo","AMAZON-BILLING: Initiating Another Purchase Updates with offset " + offset.toString());
                    PurchasingManager.initiatePurchaseUpdatesRequest(offset);
                }
                break;
			// Revocations above are already applied even when this returns false, but no offset is
			// stored.
			default:
				return false;
        }


		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean b){
		super.onPostExecute(b);
	}
}
