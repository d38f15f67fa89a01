/*
 * Callback invoked with the CategorySub that was clicked.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.CategorySub;

public interface CategorySubListener {

    void OnCategorySubClickListener(CategorySub mCategorySub);
}
