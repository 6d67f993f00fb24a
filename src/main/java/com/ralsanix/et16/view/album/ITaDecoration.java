package com.ralsanix.et16.view.album;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decoration that an AlbumFragment may add to its grid (buildDecoration returns null for none).
 */
public abstract class ITaDecoration extends RecyclerView.ItemDecoration {
}
