/*
 * Contract used by StickyListHeadersListView, which compares header ids to find section starts and
 * asks for header views to draw them.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sortCity.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter of a StickyListHeadersListView: rows with the same header id form one section, shown
 * under the header view of its first row.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    String getHeaderId(int position);
}
