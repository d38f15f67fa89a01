/*
 * Callback invoked with the Event that was clicked.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.Event;

public interface EventListener {

    void OnEventClickListener(Event mEvent);
}
