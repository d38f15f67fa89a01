/*
 * Callback invoked with the NewsCategory that was clicked.
 */
package com.lanlero.CallBack;

import com.lanlero.API.NetworkModels.NewsCategory;

public interface NewsCategoryListener {
    void OnNewsCategoryClickListener(NewsCategory mNewsCategory);
}
