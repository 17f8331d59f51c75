/*
 * Lets the user pick brands, up to a set number, from either a recommended list or a full list
 * grouped and sorted by initial letter, then posts the picks. setBrankLetters and setBrankDto must
 * supply data before init. init builds both lists, flattens and sorts the letter map through
 * filledData, and applies any picks given earlier through setSelect. Both tabs share selectList
 * and the isLetter flag: picks come from one tab at a time, and picking in the other tab clears
 * the earlier ones. The confirm button rebuilds selectList from the active tab's flags and posts
 * it in a NotifBrankEvent.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.fr;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.MvpFragment;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.NotifBrankEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.BaseChildrenDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.BrankDtoEntity;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.util.CharacterParser;
import com.obnonia.renmaituanJinguoZhang.shop.others.LetterPinyinComparator;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.SideBar.SideBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RightBrandFragment extends MvpFragment {
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.brand_list)
    XRecyclerView brandList;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.letter_list)
    XRecyclerView letterList;
    @BindView(R.id.drawer_content)
    LinearLayout drawerContent;
    private BaseRvAdapter brand_baseRvAdapter;
    private BaseRvAdapter letter_baseRvAdapter;

    private CharacterParser characterParser;
    private LetterPinyinComparator pinyinComparator;
    /**
     * The flattened, sorted letter list built by filledData. The section lookups index into it by
     * row position.
     */
    private List<BaseChildrenDtoEntity> mSortList;
    /**
     * Brands keyed by initial. In filledData each key, trimmed, becomes the sort letter of every
     * brand under it.
     */
    private Map<String, List<BaseChildrenDtoEntity>> brankLetters;
    private List<BaseChildrenDtoEntity> brankRecommends;
    private BrankDtoEntity brankDto;
    /**
     * Selection cap. It is 5 until init replaces it with brankDto.getSelectNum().
     */
    private int maxNum = 5;
    /**
     * The current picks, shared by both tabs. isLetter tells which tab the entries come from.
     */
    private List<BaseChildrenDtoEntity> selectList = new ArrayList<>();
    /**
     * True when the last pick came from the letter tab. It decides which list refresh and
     * onViewClicked read.
     */
    private boolean isLetter = false;

    @Override
    public int bindLayout() {
        return R.layout.fragment_right_brand;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public MvpView getMvpView() {
        return null;
    }

    @Override
    public MvpPresenter setPresenter() {
        return null;
    }

    @Override
    public void injectActiviy(MvpComponent component) {

    }

    @Override
    public void init() {
        pinyinComparator = new LetterPinyinComparator();
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_recommend_brand));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_letter_sort));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    brandList.setVisibility(View.VISIBLE);
                    letterList.setVisibility(View.GONE);
                    dialog.setVisibility(View.GONE);
                    sidrbar.setVisibility(View.GONE);

                } else {
                    brandList.setVisibility(View.GONE);
                    letterList.setVisibility(View.VISIBLE);
                    dialog.setVisibility(View.GONE);
                    sidrbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // TabLayout selects the first tab it is given, so selecting tab 1 here fires the listener
        // registered above. The letter list and side bar are shown first.
        tabLayout.getTabAt(1).select();

        letterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initLetterRecycleView();
        brandList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBrandRecycleView();

        // filledData must run before the letter rows are drawn, because convert reads section data
        // from the mSortList it builds.
        letter_baseRvAdapter.bindData(filledData(brankLetters));
        letter_baseRvAdapter.notifyDataSetChanged();

        // brankDto has to be set before this point. Its select count replaces the default cap of
        // 5.
        brankRecommends = brankDto.getBrankRecommends();
        maxNum = brankDto.getSelectNum();
        brand_baseRvAdapter.bindData(brankRecommends);
        brand_baseRvAdapter.notifyDataSetChanged();
        // Applies any picks passed to setSelect before init. isLetter is still false here, so only
        // recommended brands get marked.
        refresh();
    }

    public void initLetterRecycleView() {
        // 刷新
        letterList.setPullRefreshEnabled(false);
        // 加载更多
        letterList.setLoadingMoreEnabled(false);
        // Creates letter_baseRvAdapter, which stays null until this runs and is needed by the
        // setAdapter call below.
        initLetterRvItemData();
        letterList.setAdapter(letter_baseRvAdapter);
        characterParser = CharacterParser.getInstance();
        sidrbar.setTextView(dialog);

        // 设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    letterList.getChildAt(position).getTop();
                }

            }
        });
        initLetterListener();
    }
    public void initBrandRecycleView() {
        // 刷新
        brandList.setPullRefreshEnabled(false);
        // 加载更多
        brandList.setLoadingMoreEnabled(false);
        initBrandRvItemData();
        brandList.setAdapter(brand_baseRvAdapter);
    }

    /**
     * The recommended list binds rows straight from brankRecommends, with no section data.
     */
    private void initBrandRvItemData() {
        brand_baseRvAdapter = new BaseRvAdapter<BaseChildrenDtoEntity>(getActivity(), R.layout.item) {

            @Override
            public void convert(BaseRvViewHolder holder, final BaseChildrenDtoEntity baseChildrenDtoEntity, int position) {
                // Recommended rows never show the letter header that the shared item layout
                // contains.
                holder.setIsVisible(R.id.catalog, View.GONE);
                holder.setTvText(R.id.title, baseChildrenDtoEntity.getValue());
                // A selected row gets a red title and underline; any other row gets a black title
                // and grey line.
                if (baseChildrenDtoEntity.isSelectitem()) {
                    holder.setTvColor(R.id.title, mContext.getResources().getColor(R.color.lp_font_red));
                    holder.getView(R.id.letter_line).setBackgroundColor(mContext.getResources().getColor(R.color.lp_font_red));
                } else {
                    holder.setTvColor(R.id.title, mContext.getResources().getColor(R.color.base_home_lottery_black));
                    holder.getView(R.id.letter_line).setBackgroundColor(mContext.getResources().getColor(R.color.gray_line_color));
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isLetter) {
                            selectList.clear();
                        }
                        isLetter = false;
                        notifyDataSetChanged();
                        if (baseChildrenDtoEntity.isSelectitem()) {
                            baseChildrenDtoEntity.setSelectitem(false);
                            selectList.remove(baseChildrenDtoEntity);
                        } else {
                            // Only adding is capped, and removing a pick is never blocked. With
                            // maxNum 5 and five picks, a sixth tap shows the max-select toast and
                            // returns without marking. The early return also skips resetLetter.
                            if (selectList.size() >= maxNum) {
                                ToolToast.showShort(mActivity, getString(R.string.max_select_brand, String.valueOf(maxNum)));
                                return;
                            }
                            baseChildrenDtoEntity.setSelectitem(true);
                            selectList.add(baseChildrenDtoEntity);
                        }
                        // Letter-tab entries were dropped from selectList when this tab became
                        // the source, so they do not count toward the cap.
                        resetLetter();

                    }
                });
            }
        };
    }
    private void initLetterRvItemData() {
        letter_baseRvAdapter = new BaseRvAdapter<BaseChildrenDtoEntity>(getActivity(), R.layout.item) {
            @Override
            public void convert(BaseRvViewHolder holder, final BaseChildrenDtoEntity baseChildrenDtoEntity, final int position) {
                // A row shows its letter header only when it is the first row of its section. For
                // example, with sorted letters A, A, B, rows 0 and 2 show headers and row 1 does
                // not, because getPositionForSection(65) returns 0, not 1.
                int section = getSectionForPosition(position);
                if (position == getPositionForSection(section)) {
                    holder.setIsVisible(R.id.catalog, View.VISIBLE);
                    holder.setTvText(R.id.catalog, baseChildrenDtoEntity.getSortLetters());
                } else {
                    holder.setIsVisible(R.id.catalog, View.GONE);
                }

                holder.setTvText(R.id.title, baseChildrenDtoEntity.getValue());
                if (baseChildrenDtoEntity.isSelectitem()) {
                    holder.setTvColor(R.id.title, mContext.getResources().getColor(R.color.lp_font_red));
                    holder.getView(R.id.letter_line).setBackgroundColor(mContext.getResources().getColor(R.color.lp_font_red));
                } else {
                    holder.setTvColor(R.id.title, mContext.getResources().getColor(R.color.base_home_lottery_black));
                    holder.getView(R.id.letter_line).setBackgroundColor(mContext.getResources().getColor(R.color.gray_line_color));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Coming from the recommended tab, its picks are discarded and resetList
                        // clears their marks, so the cap counts only letter picks.
                        if (!isLetter) {
                            selectList.clear();
                        }
                        isLetter = true;
                        resetList();
                        if (baseChildrenDtoEntity.isSelectitem()) {
                            baseChildrenDtoEntity.setSelectitem(false);
                            selectList.remove(baseChildrenDtoEntity);
                        } else {
                            // The same cap as the recommended tab. When it is reached the toast is
                            // shown and the row stays unmarked, though the switch of source above
                            // has already taken effect.
                            if (selectList.size() >= maxNum) {
                                ToolToast.showShort(mActivity, getString(R.string.max_select_brand, String.valueOf(maxNum)));
                                return;
                            }
                            baseChildrenDtoEntity.setSelectitem(true);
                            selectList.add(baseChildrenDtoEntity);
                        }
                        // Redraws only this adapter; resetList has already redrawn the recommended
                        // list.
                        notifyDataSetChanged();

                    }
                });
            }
        };
    }
    /**
     * Clears the selected flag of every brand in brankLetters. filledData put these same objects
     * into the letter list, so the redraw shows them unmarked.
     */
    public void resetLetter() {
        Set<String> keys = brankLetters.keySet();
        for (Iterator it = keys.iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            List<BaseChildrenDtoEntity> baseChildrenDtoEntities = brankLetters.get(key);
            for (BaseChildrenDtoEntity c : baseChildrenDtoEntities) {
                c.setSelectitem(false);
            }
        }
        letter_baseRvAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the flags of recommended brands only and leaves selectList to the caller.
     */
    public void resetList() {
        for (BaseChildrenDtoEntity d : brankRecommends) {
            d.setSelectitem(false);
        }
        brand_baseRvAdapter.notifyDataSetChanged();
    }
    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first char of the row's sort letter as an int code, e.g. "B" gives 66. No
        // upper-casing happens here, unlike getPositionForSection.
        return mSortList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan that returns the first index whose upper-cased sort letter starts with
        // section. It returns -1 when none does, e.g. a touched letter with no brands.
        for (int i = 0; i < mSortList.size(); i++) {
            String sortStr = mSortList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
    /**
     * 为ListView填充数据
     */
    private List<BaseChildrenDtoEntity> filledData(Map<String, List<BaseChildrenDtoEntity>> date) {
        // mSortList is replaced on every call, so the section lookups follow the latest map.
        mSortList = new ArrayList<BaseChildrenDtoEntity>();
        for (Map.Entry<String, List<BaseChildrenDtoEntity>> entrydata : date.entrySet()) {
            // The trimmed key is written onto each brand as its sort letter: key " A" holding two
            // brands gives both "A". Map order does not matter, because the list is sorted
            // afterwards.
            String key = entrydata.getKey().trim();
            for (BaseChildrenDtoEntity baseChildrenDtoEntity : entrydata.getValue()) {
                baseChildrenDtoEntity.setSortLetters(key);
                mSortList.add(baseChildrenDtoEntity);
            }
        }

        // 根据a-z进行排序源数据
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }
    private void initLetterListener() {
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // A letter first found at index 0 scrolls to 0. Any other index scrolls one
                    // further, e.g. index 4 scrolls to position 5.
                    if (position == 0) {
                        letterList.scrollToPosition(position);
                    } else {
                        letterList.scrollToPosition(position + 1);
                    }
                }
            }
        });
    }
    @OnClick({R.id.drawer_content, R.id.empty})
    public void onClick(View view) {
        switch (view.getId()) {
            // Taps on the drawer content are consumed here so they do not reach the default
            // branch, which sends a back key to the host activity.
            case R.id.drawer_content:
                break;

            default:
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
        }
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // selectList is rebuilt from the marked flags, so the posted list matches what is marked
        // on screen.
        selectList.clear();

        // Only the tab named by isLetter is read; marks in the other tab are ignored.
        if (isLetter) {
            Set<String> keys = brankLetters.keySet();
            for (Iterator it = keys.iterator(); it.hasNext(); ) {
                String key = (String) it.next();
                List<BaseChildrenDtoEntity> baseChildrenDtoEntities = brankLetters.get(key);
                for (BaseChildrenDtoEntity c : baseChildrenDtoEntities) {
                    if (c.isSelectitem()) {
                        selectList.add(c);
                    }
                }
            }
        } else {
            for (BaseChildrenDtoEntity d : brankRecommends) {
                if (d.isSelectitem()) {
                    selectList.add(d);
                }
            }
        }
        // The event carries selectList itself, posted on the default EventBus, and then a back key
        // is sent.
        EventBus.getDefault().post(new NotifBrankEvent(selectList));
        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    public Map<String, List<BaseChildrenDtoEntity>> getBrankLetters() {
        return brankLetters;
    }

    /**
     * Must be called before init, which flattens this map, and before any method that walks it.
     */
    public void setBrankLetters(Map<String, List<BaseChildrenDtoEntity>> brankLetters) {
        this.brankLetters = brankLetters;

    }

    public BrankDtoEntity getBrankDto() {
        return brankDto;
    }

    /**
     * Must be called before init, which reads the recommended brands and the select cap from it.
     */
    public void setBrankDto(BrankDtoEntity brankDto) {
        this.brankDto = brankDto;

    }

    /**
     * Copies the given picks into selectList. Before init, brankRecommends is null, so marking
     * waits for the refresh call at the end of init.
     */
    public void setSelect(List<BaseChildrenDtoEntity> select) {
        selectList.clear();
        selectList.addAll(select);
        if (brankRecommends != null) {
            refresh();
        }

    }

    /**
     * Marks each brand in the active source whose code equals that of any entry in selectList, and
     * clears the rest. Codes are compared rather than references, so picks held as other objects
     * still match. Each brand is checked against every pick, so the cost is brands times picks.
     */
    public void refresh() {
        if (isLetter) {
            Set<String> keys = brankLetters.keySet();
            for (Iterator it = keys.iterator(); it.hasNext(); ) {
                String key = (String) it.next();
                List<BaseChildrenDtoEntity> baseChildrenDtoEntities = brankLetters.get(key);
                for (BaseChildrenDtoEntity c : baseChildrenDtoEntities) {
                    c.setSelectitem(false);
                    for (BaseChildrenDtoEntity s : selectList) {
                        if (s.getCode().equals(c.getCode())) {
                            c.setSelectitem(true);
                        }
                    }
                }
            }
            letter_baseRvAdapter.notifyDataSetChanged();
        } else {
            for (BaseChildrenDtoEntity d : brankRecommends) {
                d.setSelectitem(false);
                for (BaseChildrenDtoEntity s : selectList) {
                    if (s.getCode().equals(d.getCode())) {
                        d.setSelectitem(true);
                    }
                }
            }
            brand_baseRvAdapter.notifyDataSetChanged();
        }
    }
}
