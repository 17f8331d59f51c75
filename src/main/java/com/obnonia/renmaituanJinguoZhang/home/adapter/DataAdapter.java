package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

/**
 * Binds a RecyclerView list of AdapterData items to rows built from a layout and view ids chosen
 * by the caller. onCreateViewHolder inflates the layout and hands the ids to a ViewHolder.
 * onBindViewHolder then picks, per item, between a captain view and a round Fresco image. The
 * captain view shows tuan_fl and loads its image through ToolFresco. The round image's placeholder
 * depends on whether the position falls below shijicount. bindData sets both the list and that
 * count, and setOnClickListener supplies the callback that each row reports its item to.
 */
public class DataAdapter<T extends DataAdapter.AdapterData> extends RecyclerView.Adapter<ViewHolder> {
    private List<T> dataList;
    private OnClickListener<T> listener;
    private int layoutId;
    private int imageViewId;
    private int imgid;
    private int tuan_fl;
    private int chenyaun_img;
    /**
     * Needed to build each GenericDraweeHierarchy in onBindViewHolder.
     */
    private Resources resources;

    /**
     * Number of leading positions that get the ping_default placeholder. Positions from this index
     * on get user_icon_default.
     */
    private int shijicount;

    public DataAdapter(int layoutId, int imageViewId, int imgid, int tuan_fl, int chenyaun_img, Resources resources) {
        this.layoutId = layoutId;
        this.imageViewId = imageViewId;
        this.imgid = imgid;
        this.tuan_fl = tuan_fl;
        this.chenyaun_img = chenyaun_img;
        this.resources=resources;
    }

    /**
     * Stores only and makes no notify call, so the caller refreshes the RecyclerView after
     * swapping data.
     */
    public void bindData(List<T> dataList, int shijicount) {
        this.dataList = dataList;
        this.shijicount = shijicount;
    }

    public void setOnClickListener(OnClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the parent's layout params apply while leaving it to the
        // RecyclerView to add the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(v, imageViewId, imgid, tuan_fl, chenyaun_img);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final T data = dataList.get(position);
        // The item is captured at bind time. With no listener set, taps do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(data);
                }
            }
        });
        final String imgUrl = data.getThumbnailUrl();
        // Both branches set the visibility of both views every time, because a recycled holder may
        // have shown the other one.
        if (data.isCaptainState()) {
            viewHolder.getTuan_fl().setVisibility(View.VISIBLE);
            viewHolder.getChenyaun_img().setVisibility(View.GONE);
            ToolFresco.frescoDisplayImage(viewHolder.getUser_img(), CommonUrl.BASEIMGURL + imgUrl);

        } else {
            viewHolder.getTuan_fl().setVisibility(View.GONE);
            viewHolder.getChenyaun_img().setVisibility(View.VISIBLE);
            // Example: with shijicount 3, positions 0, 1 and 2 go here and position 3 onward goes
            // to the else branch. A count of 0 sends every position there.
            if (position <= shijicount - 1) {
                Uri uri = Uri.parse(CommonUrl.BASEIMGURL + imgUrl);
                DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();
                // setRoundAsCircle(true) makes the image a circle, so the 5f corner radius does
                // not shape the result.
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
                roundingParams.setRoundAsCircle(true);
                // A new hierarchy and controller are built on each bind. The two branches differ
                // only in the placeholder and failure drawable.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources)
                        .setPlaceholderImage(R.mipmap.ping_default)
                        .setFailureImage(R.mipmap.ping_default)
                        .setRoundingParams(roundingParams)
                        .build();
                viewHolder.getChenyaun_img().setHierarchy(hierarchy);
                viewHolder.getChenyaun_img().setController(controller);
            } else {
                Uri uri = Uri.parse(CommonUrl.BASEIMGURL + imgUrl);
                DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
                roundingParams.setRoundAsCircle(true);
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources)
                        .setPlaceholderImage(R.mipmap.user_icon_default)
                        .setFailureImage(R.mipmap.user_icon_default)
                        .setRoundingParams(roundingParams)
                        .build();
                viewHolder.getChenyaun_img().setHierarchy(hierarchy);
                viewHolder.getChenyaun_img().setController(controller);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Contract each list item fills: the image path appended to CommonUrl.BASEIMGURL, a title, and
     * whether the item takes the captain layout.
     */
    public interface AdapterData {
        String getThumbnailUrl();

        String getTitle();

        boolean isCaptainState();
    }

    /**
     * Receives the bound item of a tapped row.
     */
    public interface OnClickListener<T> {
        void onClick(T data);
    }
}
