package com.revenuecat.purchases

/** Test-only switch of the billing stand-in: from now on it answers paid for [productId]. */
fun markPaidForTests(productId: String) {
    Purchases.paidProductIds.add(productId)
}
