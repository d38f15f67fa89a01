/*
 * Callback with separate click handlers for a News item and its more action.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.News;

public interface NewsListener {
    void OnNewsClickListener(News mNews);
    void OnMoreClickListener(News mNews);
}
