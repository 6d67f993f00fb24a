package com.ralsanix.et16.page.album;

import com.ralsanix.et16.MyApp;
import com.ralsanix.et16.util.FileUtil;
import com.ralsanix.et16.view.album.AlbumBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Album page whose entries come from the single directory FileUtil.MYSAVE_PIC_PATH. Thumbnails,
 * sharing and decoration are VideoFragment's; only the folder, the filter and the tab differ.
 */
public class PhotoFragment extends VideoFragment {
    @Override
    public List<File> buildAlbumSrc() {
        List<File> tempFileList = new ArrayList<>();
        tempFileList.add(new File(FileUtil.MYSAVE_PIC_PATH));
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
    public void start2Preview(ArrayList<AlbumBean> albumBeanList, int pos) {
        // firstFrt 1: the preview's back press reopens AlbumActivity on the photo tab.
        MyPreviewActivity.start(getContext(), albumBeanList, pos, 1);
        getActivity().finish();
    }
}
