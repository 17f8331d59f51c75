/*
 * Search entry screen. Each edit to the text box asks the presenter for suggestions, which come
 * back through searchResultSuccess and fill the list. Tapping a suggestion stores it in history if
 * its title is new, then opens OfflineSearchStoreActivity with it. History is loaded from storage
 * through SearchStoreResult and shown as tags; tapping a tag opens results for it, and the clear
 * icon deletes every entry. setPresenter in injectActiviy links the presenter to this view so
 * results can reach it.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.offlineStore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SearchStoreResult;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.sotre.view.SearchStoreView;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflineSearchStoreMsgActivity extends BaseLepinActivity implements XRecyclerView.LoadingListener, SearchStoreView {

    /**
     * Set in init before initHistoryView, whose tag adapter uses it to inflate each tag.
     */
    private LayoutInflater layoutInflater;

    @BindView(R.id.find_back)
    LinearLayout findBack;
    @BindView(R.id.find_search)
    LinearLayout findSearch;
    @BindView(R.id.find_search_center)
    RelativeLayout findSearchCenter;
    @BindView(R.id.find_edit)
    EditText findEdit;
    @BindView(R.id.find_cancle)
    LinearLayout findCancle;
    @BindView(R.id.iRecyclerView)
    XRecyclerView iRecyclerView;
    @Inject
    LePinPrestener lepinPrestener;
    @BindView(R.id.history_flowlayout)
    TagFlowLayout historyFlowlayout;
    @BindView(R.id.history_clear)
    ImageView historyClear;
    @BindView(R.id.empty_history)
    LinearLayout emptyHistory;

    BaseRvAdapter baseRvAdapter;
    /**
     * The latest suggestions. Null until the first success, and cleared by cancel.
     */
    List<String> lists;
    private LinearLayoutManager layoutManager;
    private int page = 1;

    /**
     * Replaced in init by the stored entries. The tag adapter, the tag click handler and the
     * duplicate check in suggestion clicks all read this same list.
     */
    private List<SearchStoreResult> historys = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, OfflineSearchStoreMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // Runs after inject, so the presenter field is already filled when it is registered with
        // this view.
        setPresenter(lepinPrestener, this);
    }

    @Override
    public String setBannerTitle() {
        return "";
    }

    /**
     * No request is sent on start; suggestions load only after the user types or pulls to refresh.
     */
    @Override
    public void doBusiness() {

    }

    @Override
    public void init() {
        super.init();
        layoutInflater = LayoutInflater.from(this);
        hiddeTitleBar();
        findEdit.addTextChangedListener(mTextWatcher);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setRefreshProgressStyle(22);
        iRecyclerView.setLoadingMoreEnabled(false);
        iRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        iRecyclerView.setLoadingListener(this);
        // emptyHistory is shown while the list has no items, which is the case until suggestions
        // arrive.
        iRecyclerView.setEmptyView(emptyHistory);
        recommendedStoreList();
        historys = SearchStoreResult.findAll(SearchStoreResult.class);
        initHistoryView();
    }

    private void initHistoryView() {
        // Limits tag selection to one at a time.
        historyFlowlayout.setMaxSelectCount(1);
        // The adapter works on the historys list as it is now; after a clear, initHistoryView is
        // called again to build a new adapter.
        historyFlowlayout.setAdapter(new TagAdapter<SearchStoreResult>(historys) {

            @Override
            public View getView(FlowLayout parent, int position, SearchStoreResult s) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.lepin_norm_tv, historyFlowlayout,
                        false);
                tv.setText(s.getTitle());
                tv.setTextColor(getResources().getColor(R.color.base_home_lottery_black));
                tv.setBackgroundResource(R.drawable.detail_black_bg);
                return tv;
            }
        });
        historyFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes historys, the same list the adapter was built from.
                SearchStoreResult str = historys.get(position);
                OfflineSearchStoreActivity.start(OfflineSearchStoreMsgActivity.this, str.getTitle());
                return false;
            }
        });
    }

    public void recommendedStoreList() {
        baseRvAdapter = new BaseRvAdapter<String>(this, R.layout.rvitem_search_store_result) {
            @Override
            public void convert(BaseRvViewHolder holder, final String str, int position) {
                holder.setTvText(R.id.result_msg, str);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Scans every saved title for an exact, case-sensitive match. For example,
                        // "Tea" and "tea" are saved as two entries, and a second tap on "Tea"
                        // saves nothing.
                        boolean ishava = false;
                        for (SearchStoreResult history : historys) {
                            if (history.getTitle().equals(str)) {
                                ishava = true;
                            }
                        }
                        if (!ishava) {
                            SearchStoreResult searchStoreResult = new SearchStoreResult();
                            searchStoreResult.setTitle(str);
                            // Storage and historys are updated. The tag view picks the entry up
                            // the next time init() loads it.
                            searchStoreResult.save();
                            historys.add(searchStoreResult);
                        }
                        // Opens the results whether or not a history entry was added.
                        OfflineSearchStoreActivity.start(OfflineSearchStoreMsgActivity.this, str);
                    }
                });
            }
        };
        iRecyclerView.setAdapter(baseRvAdapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_store_result;
    }

    @OnClick({R.id.find_back, R.id.find_cancle, R.id.history_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.history_clear:
                // The in-memory list is cleared and storage is wiped, then the tags are rebuilt so
                // the empty list shows.
                historys.clear();
                SearchStoreResult.deleteAll(SearchStoreResult.class);
                initHistoryView();
                break;
            case R.id.find_back:
                finish();
                break;
            case R.id.find_cancle:
                // setText fires the watcher, so an empty-text request is sent; the list is then
                // emptied until any response comes back.
                findEdit.setText("");
                if (lists != null) {
                    lists.clear();
                }
                baseRvAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets page and, after one second, resends the current text with the same arguments the
        // watcher uses. As in the other screen, the indicator stops as soon as the request is
        // sent.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ToolNetwork.checkNetwork()) {
                    lepinPrestener.findSearchResult(findEdit.getText().toString(), ConstantUtil.SELECT_LONGITUDE, ConstantUtil.SELECT_LATITUDE, "100");
                    iRecyclerView.refreshComplete();
                } else {
                    iRecyclerView.refreshComplete();
                }

            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

    }

    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        // Each edit, including deleting text or cancel's setText(""), sends a request for the full
        // current text; nothing combines quick keystrokes into one.
        public void afterTextChanged(Editable s) {
            editStart = findEdit.getSelectionStart();
            editEnd = findEdit.getSelectionEnd();
            lepinPrestener.findSearchResult(findEdit.getText().toString(), ConstantUtil.SELECT_LONGITUDE, ConstantUtil.SELECT_LATITUDE, "100");
        }
    };

    @Override
    public void searchResultSuccess(List<String> strs) {
        // Empties the old list before replacing it with the new one and rebinding the adapter.
        if (lists != null) {
            lists.clear();
        }
        lists = strs;
        baseRvAdapter.bindData(lists);
        baseRvAdapter.notifyDataSetChanged();
    }

    /**
     * A failure leaves the previous suggestions on screen.
     */
    @Override
    public void searchResultFail(String strs) {

    }
}
