/*
 * Callback invoked with the Order that was clicked.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.Order;

public interface OrderListener {

    void OnOrderClickListener(Order mOrder);
}
