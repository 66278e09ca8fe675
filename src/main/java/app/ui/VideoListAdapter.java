/*
 * Shows each file's name in a one-line list row and calls onPick with that file when the row is
 * tapped; the list is read as it stands, so its size and order decide the rows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One row per video, showing its file name; a tap hands the file to onPick.
 */
public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Row> {
    public final List<File> files;
    public final Function1<? super File, ?> onPick;

    public VideoListAdapter(List<File> files, Function1<? super File, ?> onPick) {
        this.files = files;
        this.onPick = onPick;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view of simple_list_item_1 is a single TextView, which is why onBindViewHolder
        // can cast itemView to it.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        File file = files.get(position);
        TextView name = (TextView) row.itemView;
        name.setText(file.getName());
        // The listener captures this position's file and is replaced on every rebind, so a
        // recycled row calls back with the file it now shows.
        name.setOnClickListener(view -> onPick.invoke(file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(View itemView) {
            super(itemView);
        }
    }
}
