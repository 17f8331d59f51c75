/*
 * Stands in for RongCloud IMKit's conversation list (io.rong.imkit.fragment.ConversationListFragment),
 * which no registry serves. Plain stand-in: a support Fragment showing an empty list area; the
 * address given to setUri(...) is kept, and no conversations exist here (no IM server).
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConversationListFragment extends Fragment {

    private Uri mUri;

    public void setUri(Uri uri) {
        mUri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
