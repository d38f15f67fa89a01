/*
 * Callback invoked with the Category that was clicked.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.Category;

public interface CategoryListener {
    void OnCategoryClickListener(Category mCategory);
}
