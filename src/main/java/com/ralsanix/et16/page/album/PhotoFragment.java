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

/**
 * Album page whose entries come from the single directory FileUtil.MYSAVE_PIC_PATH.
 */
public class PhotoFragment extends AlbumFragment {
    @Override
    public List<File> buildAlbumSrc() {
        String picSource = FileUtil.MYSAVE_PIC_PATH;
        List<File> tempFileList = new ArrayList<>();
        tempFileList.add(new File(picSource));
        return tempFileList;
    }


    @Override
    public Boolean obtainFile(File file) {
        // As in VideoFragment: case-sensitive suffixes, modified after install, writable.
        boolean isImg = file.getName().endsWith(".jpg") || file.getName().endsWith(".png");
        boolean isOkInstall = file.lastModified() > MyApp.getInstallTime();
        boolean canWrite = file.canWrite();
        return isImg && isOkInstall && canWrite;
    }

    @Override
    public void onChooseModeChange(boolean chooseMode) {

    }

    @Override
    public String fileProviderName() {
        return getActivity().getPackageName() + ".album.provider";
    }


    @Override
    public void loadOverrideImage(String path, ImageView iv) {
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
        // firstFrt 1: the preview's back press reopens AlbumActivity on the photo tab.
        MyPreviewActivity.start(getContext(), albumBeanList, pos, 1);
        getActivity().finish();
    }

    @Override
    public ITaDecoration buildDecoration() {
        return null;
    }
}
