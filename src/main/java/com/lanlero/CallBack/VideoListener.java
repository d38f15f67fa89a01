/*
 * Callback invoked with the Video whose play action was clicked.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.Video;

public interface VideoListener {
    void OnPlayClickListener(Video mVideo);
}
