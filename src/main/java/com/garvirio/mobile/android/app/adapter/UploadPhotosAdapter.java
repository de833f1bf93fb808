/*
 * Feeds a list of photo paths to an AdapterView, showing one image with a delete button per item.
 * setData replaces the whole list and refreshes. getView reuses row views through a ViewHolder
 * kept in the view's tag and loads each path with ShowImageUtils. A tap on a delete button reports
 * the row position to the listener from setDeleteListener; the adapter itself removes nothing.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.image.ShowImageUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotosAdapter extends BaseAdapter {

    private List<String> photosList = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    OnDeleteListener onDeleteListener;

    public UploadPhotosAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        // Clearing before copying makes the list mirror the argument. Later changes to the
        // caller's list do not reach the adapter.
        photosList.clear();
        for (String item : list) {
            this.photosList.add(item);
        }
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return photosList;
    }

    @Override
    public int getCount() {
        return photosList.size();
    }

    @Override
    public String getItem(int position) {
        return photosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever an earlier photo is removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered. The tag keeps the looked-up
        // children so later reuse skips findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_for_upload_photos, viewGroup, false);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.delete_img = (ImageView) view.findViewById(R.id.delete_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String path = photosList.get(position);
        ShowImageUtils.showImageView(context, R.color.white, path, holder.img);

        // The listener is replaced on each getView, so the captured position matches the row as
        // currently drawn. onDeleteListener itself is read when the tap happens.
        holder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteListener != null) {
                    onDeleteListener.delete(position);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView img, delete_img;
    }

    public void setDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void delete(int position);

    }


}
