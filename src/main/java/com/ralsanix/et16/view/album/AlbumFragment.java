/*
 * Shows a three-column grid of media files taken from folders that a subclass names, sorted newest
 * first, with a choose mode for batch delete and share. initView fills albumBeanList once through
 * loadFiles, and MediaAdapter reads that same list at bind time. Each AlbumBean carries its own
 * chosen flag, while the static isChooseMode decides whether checkboxes show and what a tap does.
 * Deletion runs through a full-screen confirmation popup made in initView, so showConfirmDelete
 * and the choose methods need initView to have run first.
 */
package com.ralsanix.et16.view.album;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseFragment;
import com.ralsanix.et16.event.AlbumTopEventBus;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Grid of the files that obtainFile accepts in the folders of buildAlbumSrc, newest first. Choose
 * mode is the static isChooseMode, which AlbumActivity reads and sets too.
 */
public abstract class AlbumFragment extends BaseFragment {

    /**
     * Static, so it is shared by every AlbumFragment instance; initView puts it back to false for
     * each new grid.
     */
    public static boolean isChooseMode = false;

    private RecyclerView rcList;
    private MediaAdapter mediaAdapter;
    private PopupWindow deletePW;
    /**
     * Final and reused: loadFiles clears it before refilling. The adapter, deleteChosen,
     * processShare and start2Preview all work on this same list object.
     */
    private final ArrayList<AlbumBean> albumBeanList = new ArrayList<>();

    /**
     * 相册的文件夹
     */
    public abstract List<File> buildAlbumSrc();

    /**
     * Whether a file of those folders is listed.
     */
    public abstract Boolean obtainFile(File file);

    /**
     * Thumbnail of a grid item.
     */
    public abstract void loadOverrideImage(String path, ImageView iv);

    public abstract void loadImage(String path, ImageView imageView);

    /**
     * Receives the live list and the tapped index into it.
     */
    public abstract void start2Preview(ArrayList<AlbumBean> albumBeanList, int pos);

    /**
     * Called after isChooseMode has been set, so the subclass sees the new mode.
     */
    public abstract void onChooseModeChange(boolean chooseMode);

    /**
     * Extra decoration of the grid, or null for none.
     */
    public abstract ITaDecoration buildDecoration();

    /**
     * Authority of the FileProvider that shares the chosen files.
     */
    public abstract String fileProviderName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initView(View view) {
        // A new grid starts outside choose mode, as AlbumActivity's header does after a tab switch.
        isChooseMode = false;
        rcList = view.findViewById(R.id.rc_list);
        // Three items per row.
        rcList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ITaDecoration decoration = buildDecoration();
        if (decoration != null) {
            rcList.addItemDecoration(decoration);
        }
        // The list is filled before the adapter is set, so the first layout already has every
        // item.
        loadFiles();
        mediaAdapter = new MediaAdapter();
        rcList.setAdapter(mediaAdapter);
        initDeletePW();
    }

    /**
     * Only the direct children of each folder are scanned, because listFiles does not descend into
     * subfolders.
     */
    private void loadFiles() {
        albumBeanList.clear();
        List<File> fileList = new ArrayList<>();
        for (File folder : buildAlbumSrc()) {
            // null when the folder does not exist yet
            File[] files = folder.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (obtainFile(file)) {
                    fileList.add(file);
                }
            }
        }
        // Newest first; files of the same time by name, so IMG<yyyyMMddHHmmss> keeps its order.
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Arguments are swapped for descending order: a file modified at 2000 ms against
                // one at 1000 ms gives Long.compare(1000, 2000) = -1, so the newer file sorts
                // first.
                int byTime = Long.compare(f2.lastModified(), f1.lastModified());
                return byTime != 0 ? byTime : f2.getName().compareTo(f1.getName());
            }
        });
        for (File file : fileList) {
            // The video flag depends only on a case-sensitive ".mp4" suffix; any other accepted
            // file counts as an image.
            albumBeanList.add(new AlbumBean(file.getAbsolutePath(), file.getName().endsWith(".mp4")));
        }
    }

    /**
     * 进入选择模式，显示选择框
     */
    public void enterChoose() {
        // The flag is set before the callback and the redraw, so the rebound items read the new
        // mode and show their checkboxes.
        isChooseMode = true;
        onChooseModeChange(true);
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * 退出选择模式，清除选择
     */
    public void cancelChoose() {
        isChooseMode = false;
        onChooseModeChange(false);
        // cancleAll clears every choice and redraws the grid, which also hides the checkboxes now
        // that the flag is false.
        cancleAll();
    }

    public void chooseAll() {
        setAllChosen(true);
    }

    public void cancleAll() {
        setAllChosen(false);
    }

    private void setAllChosen(boolean choose) {
        for (AlbumBean albumBean : albumBeanList) {
            albumBean.setChoose(choose);
        }
        // A full redraw, because every item may have changed.
        mediaAdapter.notifyDataSetChanged();
    }

    private void initDeletePW() {
        View popuView = LayoutInflater.from(getContext()).inflate(R.layout.popuwindow_delete, null, false);
        // The popup fills the screen with a transparent background. Passing true makes it
        // focusable, so it takes the touches while it is shown.
        deletePW = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        deletePW.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog box cancels, as the cancel button does.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePW.dismiss();
            }
        };
        popuView.findViewById(R.id.ll_all_delete_pw).setOnClickListener(cancelListener);
        popuView.findViewById(R.id.btn_cancel_preferences_pw).setOnClickListener(cancelListener);
        popuView.findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the files are removed, so the grid redraw happens
                // with the dialog already gone.
                deletePW.dismiss();
                deleteChosen();
            }
        });
    }

    /**
     * 确认删除选中的文件
     */
    public void showConfirmDelete() {
        deletePW.showAtLocation(rcList, Gravity.CENTER, 0, 0);
    }

    /**
     * Removal goes through the iterator, which allows removing while looping over the list. Choose
     * mode is not left here, and items whose delete failed keep their chosen flag.
     */
    private void deleteChosen() {
        Iterator<AlbumBean> iterator = albumBeanList.iterator();
        while (iterator.hasNext()) {
            AlbumBean albumBean = iterator.next();
            // A file that could not be deleted stays in the grid.
            if (albumBean.isChoose() && FileUtils.delete(albumBean.getPath())) {
                iterator.remove();
            }
        }
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the chosen files in one share Intent, as content URIs of the FileProvider that
     * fileProviderName names. Nothing is sent when nothing is chosen.
     */
    public void processShare() {
        // The URIs and the two type flags are collected in one pass over the chosen items.
        ArrayList<Uri> uriList = new ArrayList<>();
        boolean hasVideo = false;
        boolean hasImage = false;
        for (AlbumBean albumBean : albumBeanList) {
            if (albumBean.isChoose()) {
                // getUriForFile throws IllegalArgumentException when the path lies outside the
                // roots configured for that provider.
                uriList.add(FileProvider.getUriForFile(getContext(), fileProviderName(), new File(albumBean.getPath())));
                if (albumBean.isVideo()) {
                    hasVideo = true;
                } else {
                    hasImage = true;
                }
            }
        }
        if (uriList.isEmpty()) {
            return;
        }
        Intent intent;
        // A single file goes out as ACTION_SEND with one Uri extra; two or more go out as
        // ACTION_SEND_MULTIPLE with the whole list.
        if (uriList.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uriList.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        }
        intent.setType(hasVideo && hasImage ? "*/*" : (hasVideo ? "video/*" : "image/*"));
        // Lets the receiving app read the content URIs it gets.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {

        @Override
        public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
        }

        @Override
        public void onBindViewHolder(MediaHolder holder, final int position) {
            final AlbumBean albumBean = albumBeanList.get(position);
            loadOverrideImage(albumBean.getPath(), holder.ivThumb);
            holder.ivPlay.setVisibility(albumBean.isVideo() ? View.VISIBLE : View.GONE);
            // Checkbox visibility follows the static flag at bind time, which is why the
            // choose-mode changes redraw the whole grid.
            holder.cbCheck.setVisibility(isChooseMode ? View.VISIBLE : View.GONE);
            holder.cbCheck.setChecked(albumBean.isChoose());
            // In choose mode a tap toggles the item; otherwise it opens the preview at it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isChooseMode) {
                        albumBean.setChoose(!albumBean.isChoose());
                        // Only this item is redrawn, so its checkbox picks up the toggled flag.
                        notifyItemChanged(position);
                    } else {
                        start2Preview(albumBeanList, position);
                    }
                }
            });
            // A long press enters choose mode with this item chosen, and tells AlbumActivity to
            // switch its header.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // In choose mode a long press changes nothing, but returning true still
                    // consumes it, so no click follows.
                    if (!isChooseMode) {
                        enterChoose();
                        // The redraw that enterChoose asked for runs after this handler returns,
                        // so this item is already marked when it is rebound.
                        albumBean.setChoose(true);
                        EventBus.getDefault().post(new AlbumTopEventBus());
                    }
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return albumBeanList.size();
        }
    }

    /**
     * Holds the three views of item_media; ivPlay is shown only for videos.
     */
    private static class MediaHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        ImageView ivPlay;
        CheckBox cbCheck;

        MediaHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            ivPlay = itemView.findViewById(R.id.iv_play);
            cbCheck = itemView.findViewById(R.id.cb_check);
        }
    }
}
