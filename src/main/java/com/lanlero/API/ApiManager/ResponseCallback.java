/*
 * Reports a parsed reply or a transport failure to the requesting code.
 */
package com.lanlero.API.ApiManager;

import com.lanlero.API.NetworkModels.AppRootModel;

public interface ResponseCallback {
    public void onResponse(AppRootModel rootModel);

    public void onFailure(Throwable t);
}
