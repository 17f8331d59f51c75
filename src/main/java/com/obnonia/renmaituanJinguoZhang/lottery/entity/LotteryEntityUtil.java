/*
 * Generates random number picks for a play's positions and copies picks to neighbouring positions.
 * doShake clears the caller's map and walks the play's number list. For each activated entry it
 * parses a "min-max" range and has doRandom fill that position, while doRandomPan keeps the draws
 * distinct within a position. Sync directions then copy a position's picks one place up or down,
 * with getUpOrDown computing the neighbour key. The map is keyed by position text, and each value
 * maps a picked number's decimal text to the same text.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import android.content.Context;
import android.media.Ringtone;

import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class LotteryEntityUtil {

    private Ringtone mRingtone;

    /**
     * Rebuilds sZhuMap in place, so the caller's reference sees the result. Entries are handled in
     * list order, and a position already filled by an earlier sync copy gets further draws added
     * to it rather than replaced. An empty list leaves the map empty and shows a toast.
     */
    public static void doShake(Context context,LinkedHashMap<String, LinkedHashMap<String, String>> sZhuMap, SSCPlayedEntity twoGradePop) {
        sZhuMap.clear();//清空一下
        List<SSCPlayedNumEntity> weilist = twoGradePop.getPlayedNumberResponseList();
        if (weilist.size() > 0) {
            for (int i = 0; i < weilist.size(); i++) {
                SSCPlayedNumEntity sscNumEntity = weilist.get(i);
                if (sscNumEntity.getActivate() == 1) {
                    // selectNum must be two integers joined by "-": "2-10" gives 2 distinct draws
                    // from 0 to 9 for this position.
                    String[] selectNums = sscNumEntity.getSelectNum().split("-");
                    int selectMin = Integer.parseInt(selectNums[0]);
                    int selectMax = Integer.parseInt(selectNums[1]);
                    doRandom(sZhuMap, sscNumEntity.getPosition(), selectMin, selectMax);

                    if ("up".equals(sscNumEntity.getSyncDirection())) {//联动是向上
                       // An up-sync merges this position's picks into the next higher position, or
                       // creates a new copy there if that position has none.
                       if (sZhuMap.containsKey(getUpOrDown(sscNumEntity.getPosition(), true))) {
                            LinkedHashMap<String, String> map = sZhuMap.get(getUpOrDown(sscNumEntity.getPosition(), true));//获取上一个位置
                            LinkedHashMap<String, String> mapwei = sZhuMap.get(sscNumEntity.getPosition());//获取当前位置
                           Set<Map.Entry<String, String>> entrySet = mapwei.entrySet();
                           for (Map.Entry<String, String> entry : entrySet) {
                               map.put(entry.getKey(), entry.getValue());
                           }
                           sZhuMap.put(getUpOrDown(sscNumEntity.getPosition(), true), map);
                       } else {
                           LinkedHashMap<String, String> mapwei = sZhuMap.get(sscNumEntity.getPosition());//获取当前位置
                           Set<Map.Entry<String, String>> entrySet = mapwei.entrySet();
                           LinkedHashMap<String, String> map=new LinkedHashMap<String,String>();
                           for (Map.Entry<String, String> entry : entrySet) {
                               map.put(entry.getKey(), entry.getValue());
                           }
                           sZhuMap.put(getUpOrDown(sscNumEntity.getPosition(), true), map);
                        }
                    } else if ("down".equals(sscNumEntity.getSyncDirection())) {//联动是向下
                        // A down-sync does the same one position lower.
                        if (sZhuMap.containsKey(getUpOrDown(sscNumEntity.getPosition(), false))) {
                            LinkedHashMap<String, String> map = sZhuMap.get(getUpOrDown(sscNumEntity.getPosition(), false));//获取下一个位置
                            LinkedHashMap<String, String> mapwei = sZhuMap.get(sscNumEntity.getPosition());//获取当前位置
                            Set<Map.Entry<String, String>> entrySet = mapwei.entrySet();
                            for (Map.Entry<String, String> entry : entrySet) {
                                map.put(entry.getKey(), entry.getValue());
                            }
                            sZhuMap.put(getUpOrDown(sscNumEntity.getPosition(), false), map);
                            // After a down-sync the loop also skips the next list entry, so that
                            // entry gets no draws of its own.
                            i++;
                        } else {
                            LinkedHashMap<String, String> mapwei = sZhuMap.get(sscNumEntity.getPosition());//获取当前位置
                            Set<Map.Entry<String, String>> entrySet = mapwei.entrySet();
                            LinkedHashMap<String, String> map=new LinkedHashMap<String,String>();
                            for (Map.Entry<String, String> entry : entrySet) {
                                map.put(entry.getKey(), entry.getValue());
                            }
                            sZhuMap.put(getUpOrDown(sscNumEntity.getPosition(), false), map);
                            i++;
                        }
                    }
                }
            }
        } else {
            ToolToast.showShort(context, "号码列表没有内容~");
        }
        // Logs the final map as JSON, including when the list was empty.
        ToolLog.e("map", ToolFastJson.mapToString(sZhuMap));
    }

    /**
     * 为指定位随机选出 selectMin 个 0 到 selectMax-1 之间的号码
     *
     * @param sZhuMap
     */
    public static void doRandom(LinkedHashMap<String, LinkedHashMap<String, String>> sZhuMap, String wei, int selectMin, int selectMax) {
        Random random = new Random();
        // Each pass adds one number: the first creates the position's map, and later ones go
        // through doRandomPan so repeats are redrawn. With selectMin 2 and selectMax 10, drawing 3
        // and then 3 again leads to a redraw such as 7, giving {"3":"3","7":"7"}.
        for (int i = 0; i < selectMin; i++) {
            int num = random.nextInt(selectMax);
            if (sZhuMap.containsKey(wei)) {//如果有这条数据
                LinkedHashMap<String, String> map = sZhuMap.get(wei);
                doRandomPan(sZhuMap, random, wei, map, num, selectMax);
            } else {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("" + num, "" + num);
                sZhuMap.put(wei, map);
            }
        }
    }

    public static void doRandomPan(LinkedHashMap<String, LinkedHashMap<String, String>> sZhuMap, Random random, String wei, LinkedHashMap<String, String> map, int num, int selectMax) {
        // A repeated number is redrawn until it is new, as long as the position still has room
        // for another number.
        while (map.containsKey("" + num) && map.size() < selectMax) {
            num = random.nextInt(selectMax);
        }
        // Reached only when the map already holds selectMax or more entries and num is among them,
        // so redrawing has stopped and one more random draw is stored as it is.
        if (map.containsKey("" + num)) {//如果这条数据有这个号码
            int numtwo = random.nextInt(selectMax);
            map.put("" + numtwo, "" + numtwo);
            sZhuMap.put(wei, map);
        } else {
            map.put("" + num, "" + num);
            sZhuMap.put(wei, map);
        }
    }

    /**
     * Returns the neighbour position key: up adds 1 while the position is below 5, and down
     * subtracts 1 while it is above 0. So "4" up gives "5" and "1" down gives "0". At either edge,
     * or for an empty input, the result is the empty string, and non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static String getUpOrDown(String wei, boolean isup) {
        String result = "";
        if (ToolValidate.isNotEmpty(wei)) {
            int count = Integer.parseInt(wei);
            if (isup) {//向上
                if (count < 5) {
                    count += 1;
                    result = count + "";
                }
            } else {//向下
                if (count > 0) {
                    count -= 1;
                    result = count + "";
                }
            }
        }
        return result;
    }

    /**
     * Maps position keys "1" to "5" to the place-name characters from units up to ten-thousands;
     * any other key, including "0", gives an empty string.
     */
    public static String getWeiText(String wei) {
        return "1".equals(wei) ? "个" :
                "2".equals(wei) ? "十" :
                        "3".equals(wei) ? "百" :
                                "4".equals(wei) ? "千" :
                                        "5".equals(wei) ? "万" : "";
    }


}
