// Stand-in for the maker's billing helper com.bratetia.approck.lib.iap.InAppManager, which is not
// served. There is no store here: it answers unpaid. Only a test's own call to setPurchased marks
// a purchase.
package com.bratetia.approck.lib.iap;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.bratetia.approck.lib.Utils;

import java.util.ArrayList;

public class InAppManager {
    private final ArrayList<String> productIds;
    private boolean purchased = false;

    public InAppManager(String licenseKey, ArrayList<String> productIds, String type) {
        this.productIds = productIds;
    }

    /** Connects to the store and reports the purchase state through Utils' purchase callback. */
    public void setUpBillingClient(Context context) {
        Utils.INSTANCE.reportPurchase(isPurchased());
    }

    public void disconnectConnection() {
    }

    public boolean isPurchased() {
        return purchased;
    }

    @VisibleForTesting
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
        Utils.INSTANCE.reportPurchase(purchased);
    }

    /** The product ids this manager was made for. */
    public ArrayList<String> getAllProductList() {
        return productIds;
    }

    /** Starts a purchase. No store answers here, so nothing is bought. */
    public static boolean purchase(String productId) {
        return false;
    }
}
