/*
 * Searches over a bound city list through a lazily created static singleton. The singleton holds
 * all cities, a result list that is cleared and refilled in place, and a buffer that remembers the
 * last query that found nothing. searchCitysByInputValue fills the results, which
 * getSearchCitysResult returns. Until bindData is called the city list is empty, so searches find
 * nothing. Each matched city brings along the chain reached through getNextCity.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sortCity.help;

import android.content.Context;

import com.pinyinsearch.model.PinyinSearchUnit;
import com.pinyinsearch.util.QwertyUtil;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.widget.sortCity.model.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchCitysHelper {
    private static SearchCitysHelper mInstance = null;
    private Context mContext = null;
    private List<City> mAllCitysList = null;
    private List<City> mSearchCitysList = null;
    /**
     * Holds a query that returned no results; it is empty after a search that found something, or
     * after a null search resets it.
     */
    private StringBuffer stringBuffer =null;

    private  SearchCitysHelper(){
        initSearchCityHelper();
    }

    private void initSearchCityHelper(){
        this.mContext = MyApplication.getContext();

        if(mAllCitysList == null){
            mAllCitysList = new ArrayList<>(); //对象实例化
        }else{
            this.mAllCitysList.clear();
        }

        if(mSearchCitysList == null){
            mSearchCitysList = new ArrayList<>();
        }else{
            this.mSearchCitysList.clear();
        }

        if(stringBuffer == null){
            stringBuffer = new StringBuffer();
        }else{//当存在的时候清空stringbuff
            stringBuffer.delete(0,stringBuffer.length());
        }
    }

    public void bindData(List<City> citys){
        // Stores the caller's list itself, so later changes to that list show up in later
        // searches.
        this.mAllCitysList = citys;
    }

    public static SearchCitysHelper getInstance(){
        if(mInstance == null){
            mInstance = new SearchCitysHelper();
        }
        return mInstance;
    }

    public void destroy(){
        // Drops only the static reference; the next getInstance builds a fresh helper with empty
        // lists.
        if(mInstance != null){
            mInstance = null;
        }
    }

    public List<City> getSearchCitysResult(){
        return this.mSearchCitysList;
    }

    public void searchCitysByInputValue(String search) {
        //判断字符为空的时候,返回所有城市的信息
        if (search == null) {

                if(mSearchCitysList != null){
                    this.mSearchCitysList.clear();
                }else{
                    this.mSearchCitysList = new ArrayList<City>();
                }

                for(int i = 0;i < mAllCitysList.size();i++){
                    City currentCitys = mAllCitysList.get(i);
                    while(currentCitys != null){
                        currentCitys.setSearchByType(City.SearchByType.SearchByNull);
                        this.mSearchCitysList.add(currentCitys);

                        currentCitys = currentCitys.getNextCity();
                    }
                }
            stringBuffer.delete(0,stringBuffer.length());
        } else {

            if(this.stringBuffer.length() > 0){
                // A query that contains the last failed query is treated as failing too and
                // returns early, leaving the result list as it is. After "bj" finds nothing, "bjx"
                // returns at once, while "b" clears the buffer and scans again.
                if(search.contains(stringBuffer.toString())){
                    return;
                }else{
                    this.stringBuffer.delete(0,stringBuffer.length());
                }
            }

            if(mSearchCitysList != null){
                this.mSearchCitysList.clear();
            }else{
                this.mSearchCitysList = new ArrayList<City>();
            }

            int cityCount = this.mAllCitysList.size();

            for(int i = 0; i < cityCount; i++){
                PinyinSearchUnit namePinyinSearchUnit = mAllCitysList.get(i).getNamePinyinSearchUnit();
                if(true==QwertyUtil.match(namePinyinSearchUnit, search)) {
                    City currentCitys = mAllCitysList.get(i);
                    while(currentCitys != null ){ //循环获取相同城市的其他区县信息
                        currentCitys.setSearchByType(City.SearchByType.SearchByName);
                        // The keyword comes from the head city's pinyin unit and is copied to
                        // every city in its chain.
                        currentCitys.setCCMatchKeywords(namePinyinSearchUnit.getMatchKeyWord().toString());
                        this.mSearchCitysList.add(currentCitys); //添加到查找结果列表中

                        currentCitys = currentCitys.getNextCity();
                    }
                }
            }

            if(mSearchCitysList.size()<=0){
                if(this.stringBuffer.length() <= 0){            //查找到结果集为空后把当前查找的字符串添加到StringBuffer中，便于处理查找
                    this.stringBuffer.append(search);
                }
            }else{ //查找结果不为空
                //排序
                Collections.sort(this.mSearchCitysList,City.mSearchComparator);
            }
        }
    }
}
