package com.ralsanix.et16.view.album;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsanix.et16.R;
import com.ralsanix.et16.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages through the "data" list of its arguments, one file a page, starting at "pos". A video
 * page plays its file when its play button is tapped.
 */
public class AlbumPreviewFragment extends BaseFragment {
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_VIDEO = 1;

    private ArrayList<AlbumBean> albumBeanList;
    private int curtPos;//当前页
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_preview;
    }

    @Override
    protected void initView(View view) {
        albumBeanList = getArguments().getParcelableArrayList("data");
        curtPos = getArguments().getInt("pos", 0);

        RecyclerView rcList = view.findViewById(R.id.rcList);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(new PreviewAdapter());
        // The snap helper stops each swipe on a whole page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rcList);
        rcList.scrollToPosition(curtPos);
        // The page is read whenever scrolling has come to rest: after a swipe settles, and after
        // a jump with scrollToPosition.
        rcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    checkPage();
                }
            }
        });
    }

    private void checkPage() {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int pos = layoutManager.getPosition(snapView);
        if (pos != curtPos) {
            curtPos = pos;
            onPageChanged(pos);
        }
    }

    /**
     * 翻页
     * @param position the page now shown
     */
    public void onPageChanged(int position) {
    }

    private class PreviewAdapter extends RecyclerView.Adapter<PreviewHolder> {

        @Override
        public int getItemViewType(int position) {
            return albumBeanList.get(position).isVideo() ? TYPE_VIDEO : TYPE_PHOTO;
        }

        @Override
        public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = viewType == TYPE_VIDEO ? R.layout.item_preview_video : R.layout.item_preview_photo;
            return new PreviewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(final PreviewHolder holder, int position) {
            final String path = albumBeanList.get(position).getPath();
            // A video page shows the video's frame until it plays.
            Glide.with(holder.ptView).load(path).into(holder.ptView);
            if (holder.videoView == null) {
                return;
            }
            holder.showPlaying(false);
            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.showPlaying(true);
                    holder.videoView.setVideoPath(path);
                    holder.videoView.start();
                }
            });
            // At the end the frame and the play button come back.
            holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    holder.showPlaying(false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return albumBeanList.size();
        }
    }

    /**
     * Photo pages have only ptView; video pages also the play button and the VideoView.
     */
    private static class PreviewHolder extends RecyclerView.ViewHolder {
        ImageView ptView;
        ImageView ivPlay;
        VideoView videoView;

        PreviewHolder(View itemView) {
            super(itemView);
            ptView = itemView.findViewById(R.id.ptView);
            ivPlay = itemView.findViewById(R.id.iv_play);
            videoView = itemView.findViewById(R.id.exo_play_context_id);
        }

        /**
         * A playing video page shows the VideoView; otherwise the frame and the play button.
         */
        void showPlaying(boolean playing) {
            ptView.setVisibility(playing ? View.GONE : View.VISIBLE);
            ivPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
            videoView.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
