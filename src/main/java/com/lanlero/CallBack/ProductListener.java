/*
 * Callback for opening one Product, adding it to the cart, or buying it now.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.Product;

public interface ProductListener {

    void OnProductClickListener(Product mProduct);

    void OnAddCartClickListener(Product mProduct);

    void OnBuyNowClickListener(Product mProduct);
}
