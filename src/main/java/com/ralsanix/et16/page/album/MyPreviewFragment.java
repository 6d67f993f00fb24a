/*
 * Album preview fragment whose page changes go straight to AlbumPreviewFragment's handling.
 */
package com.ralsanix.et16.page.album;

import com.ralsanix.et16.view.album.AlbumPreviewFragment;

public class MyPreviewFragment extends AlbumPreviewFragment {
    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);
    }
}
