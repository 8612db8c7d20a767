package billing;

import android.content.Context;

/**
 * Stand-in for the store's billing service, which cannot be reached here. Every purchase is
 * answered unpaid; only a test's own call to setPaidForTest changes that answer.
 */
public final class StoreBilling {

    private static boolean paid = false;

    private StoreBilling() {
    }

    public static boolean purchase(Context context, String product) {
        return paid;
    }

    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }
}
