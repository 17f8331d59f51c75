/*
 * Shows SortModel entries in list order, under letter headers. getView asks getPositionForSection
 * whether the row is the first with its letter, and only shows the header if it is. The list must
 * be sorted so that equal letters sit together, or a letter's header only appears at its first
 * row. updateListView swaps the whole list and refreshes, for example to show search results.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.shop.entity.SortModel;

import java.util.List;

/**
 * City list sorted by initial letter. The first city of each letter shows that letter above it.
 */
public class SortAdapter extends BaseAdapter {

    private List<SortModel> list;
    private LayoutInflater layoutInflater;

    public SortAdapter(Context context, List<SortModel> list) {
        // The caller's list is kept as it is, without a copy, so later changes to it show after
        // the next refresh.
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Shows another list, e.g. the cities that match a search.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        // The header check scans the new list, so headers follow the new contents at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item, null);
        }
        TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        SortModel sortModel = list.get(position);
        // Example with letters A, A, B: at position 1 the section is 'A', whose first position is
        // 0, so the header is hidden. At position 2 the section 'B' first appears at 2, so "B" is
        // shown.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            // The header shows the whole sortLetters string.
            catalog.setText(sortModel.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        title.setText(sortModel.getName());
        return convertView;
    }

    /**
     * The letter (as a char value) that the city at position is sorted under.
     */
    public int getSectionForPosition(int position) {
        // sortLetters must be non-empty; charAt(0) on an empty string throws
        // StringIndexOutOfBoundsException.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * The position of the first city sorted under the letter section, or -1 if there is none.
     */
    public int getPositionForSection(int section) {
        // A linear scan, so each getView costs up to one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            // Only the scanned entries are upper-cased before the compare.
            char firstChar = list.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 never equals a row position, so no row gets a header when the letter is not found.
        return -1;
    }
}
