/*
 * Base for the app's fragments. onCreateView runs the IBaseFragment hooks in a fixed order and
 * keeps the view for findViewById. isViewCreated, together with the user-visible hint, decides
 * when loadDataOnce runs: it runs from whichever of onViewCreated or setUserVisibleHint comes
 * second. onDestroyView clears that flag and drops any EventBus registration a subclass made.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

/**
 * Base of the fragments. onCreateView makes the view (bindView, else bindLayout), then calls
 * initParams with the arguments, initView and doBusiness. loadDataOnce is called each time the
 * fragment becomes visible to the user (as a ViewPager page) once its view exists.
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {

    /** The activity the fragment is attached to. */
    protected Activity mActivity;
    /** The fragment's view. */
    protected View mContextView;
    /**
     * True from onViewCreated until onDestroyView; setUserVisibleHint can arrive before the view
     * exists, and this flag keeps loadDataOnce from running against views that are not there yet.
     */
    private boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity already returns the host once super.onAttach has run.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = bindView();
        if (view == null) {
            view = inflater.inflate(bindLayout(), container, false);
        }
        mContextView = view;
        // initParams never gets null: a fragment without arguments gets an empty Bundle.
        initParams(getArguments() != null ? getArguments() : new Bundle());
        initView(view, savedInstanceState);
        // The hooks run inside onCreateView, before onViewCreated, so loadDataOnce always comes
        // after doBusiness.
        doBusiness(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Covers a fragment that is already visible when its view is made, such as the pager's
        // first page.
        if (getUserVisibleHint()) {
            loadDataOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a page swiped to after its view exists; every such swipe calls loadDataOnce
        // again.
        if (isVisibleToUser && isViewCreated) {
            loadDataOnce();
        }
    }

    /**
     * A fragment that registered itself on EventBus in initView is unregistered with its view:
     * a ViewPager page gets a new view (and runs initView again) each time it comes back.
     */
    @Override
    public void onDestroyView() {
        isViewCreated = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public String initTitle() {
        return "";
    }

    @Override
    public void loadDataOnce() {
    }

    /** A view of the fragment's own layout. */
    public View findViewById(int id) {
        // mContextView is null before onCreateView, so a call made that early throws a
        // NullPointerException.
        return mContextView.findViewById(id);
    }

    /** Helper for opening screens with parameters; a new one on every call. */
    public Operation getOperation() {
        return new Operation(getActivity());
    }
}
