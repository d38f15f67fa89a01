/*
 * Callback for add, remove and delete actions on a single Cart item.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.Cart;

public interface CartListener {

    void OnAddClickListener(Cart mCart);

    void OnRemoveClickListener(Cart mCart);

    void OnDeleteClickListener(Cart mCart);
}
