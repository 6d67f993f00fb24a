/*
 * Album page that scans the single FileUtil.MYSAVE_VIDEO_PATH directory and keeps only writable
 * .mp4, .jpg and .png files modified after the app's install time. Thumbnails are loaded with
 * Glide. Opening an item starts MyPreviewActivity with firstFrt 2 and finishes the hosting
 * activity.
 */
package com.ralsanix.et16.page.album;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsanix.et16.MyApp;
import com.ralsanix.et16.util.FileUtil;
import com.ralsanix.et16.view.album.AlbumBean;
import com.ralsanix.et16.view.album.AlbumFragment;
import com.ralsanix.et16.view.album.ITaDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends AlbumFragment {
    @Override
    public List<File> buildAlbumSrc() {
        List<File> tempFileList = new ArrayList<>();
        tempFileList.add(new File(FileUtil.MYSAVE_VIDEO_PATH));
        return tempFileList;
    }


    @Override
    public Boolean obtainFile(File file) {
        boolean isVideo = file.getName().endsWith(".mp4");
        boolean isImg = file.getName().endsWith(".jpg") || file.getName().endsWith(".png");
        // Example: a writable "a.mp4" modified after MyApp.getInstallTime() passes; the same file
        // modified earlier, or one named "a.MP4" (endsWith is case-sensitive), is rejected.
        boolean isOkInstall = file.lastModified() > MyApp.getInstallTime();
        boolean canWrite = file.canWrite();
        return (isVideo || isImg) && isOkInstall && canWrite;
    }

    @Override
    public void onChooseModeChange(boolean chooseMode) {

    }

    @Override
    public String fileProviderName() {
        // For package "x.y" this gives "x.y.album.provider".
        return getActivity().getPackageName() + ".album.provider";
    }


    @Override
    public void loadOverrideImage(String path, ImageView iv) {
        // Images are decoded at 100x100 with every cache variant kept on disk, and a 10%-size
        // thumbnail shows first; loadImage skips these options.
        RequestOptions requestOptions = buildOptions();
        Glide.with(iv).load(path).thumbnail(0.1f).apply(requestOptions).into(iv);
    }

    @Override
    public void loadImage(String path, ImageView imageView) {
        Glide.with(imageView).load(path).thumbnail(0.1f).into(imageView);
    }


    public RequestOptions buildOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.override(100, 100);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        return requestOptions;
    }

    @Override
    public void start2Preview(ArrayList<AlbumBean> albumBeanList, int pos) {
        // Because the activity is finished here, leaving the preview relies on
        // MyPreviewActivity.onBackPressed to reopen AlbumActivity.
        MyPreviewActivity.start(getContext(), albumBeanList, pos, 2);
        getActivity().finish();
    }

    @Override
    public ITaDecoration buildDecoration() {
        return null;
    }
}
