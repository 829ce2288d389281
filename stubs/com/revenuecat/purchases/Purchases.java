// Stand-in for RevenueCat's Purchases SDK, whose Google Play billing and servers can't be reached here. It answers
// unpaid: customer info holds no purchase, and a purchase ends with a store error. Only a test can mark a product
// paid, by adding it to paidProductIds from its own code in this package.
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;
import java.util.HashSet;
import java.util.Set;

public final class Purchases {
    static final Set<String> paidProductIds = new HashSet<>();

    public static Purchases configure(Context context, String apiKey) {
        return new Purchases();
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(new CustomerInfo());
    }

    public void purchaseProduct(Activity activity, String productId, PurchaseCallback callback) {
        if (paidProductIds.contains(productId)) callback.onCompleted(new CustomerInfo());
        else callback.onError(new PurchasesError(2, "There was a problem with the store."), false);
    }

    public interface ReceiveCustomerInfoCallback {
        void onReceived(CustomerInfo customerInfo);

        void onError(PurchasesError error);
    }

    public interface PurchaseCallback {
        void onCompleted(CustomerInfo customerInfo);

        void onError(PurchasesError error, boolean userCancelled);
    }

    public static final class CustomerInfo {
        private final Set<String> allPurchasedProductIds = new HashSet<>(paidProductIds);

        public Set<String> getAllPurchasedProductIds() {
            return allPurchasedProductIds;
        }
    }

    public static final class PurchasesError {
        private final int code;
        private final String message;

        PurchasesError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
